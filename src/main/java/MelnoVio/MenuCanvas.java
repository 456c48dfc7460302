/*
 * Runs the main menu and its About and Disclaimer subpages on one canvas. Currentscreen decides
 * which of them draws and which gets key and pointer events, and while a subpage is shown its own
 * object handles the input. selectedMenu moves through a range that also holds the top and bottom
 * ad strips. OK or a tap on an item starts the game or opens a subpage, and on an ad it asks the
 * platform to open that ad's URL. Every key or pointer event ends with a repaint.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    /**
     * The top ad (addImg, addURL) and the bottom ad (addImg1, addURL1), written by GameCanvas.
     */
    public static Image addImg, addImg1;
    public static String addURL, addURL1;

    /**
     * The value is copied once at construction, so a later change to
     * GameCanvas.AdsHeightDisplacement does not reach the menu.
     */
    int AdsHeightDisplacement = GameCanvas.AdsHeightDisplacement;
    ApplicationMidlet AppMidlet;

    /**
     * Screen ids: 1 is the item list, 2 is About, 3 is Disclaimer.
     */
    int MScreen = 1;
    int AScreen = 2;
    int DScreen = 3;
    int Currentscreen = MScreen;

    Aboutscreen about;
    DisclamerScreen disclamer;
    Image background;

    String[] menuItems = {"Play", "About", "Disclaimer"};
    int MaxMenuItem = 3;
    int selectedMenu = 1;
    int selectedMenuMinValue, selectedMenuMaxValue;
    boolean isAdsOn[] = {true, true};
    int menuTop = 150;
    /**
     * The row height is one font height plus 20 pixels. menuTop, rowHeight and MaxMenuItem also
     * set the tap areas in calculateSelectionitem.
     */
    int rowHeight = GameCanvas.ScreenFont.getHeight() + 20;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        about = new Aboutscreen(this);
        disclamer = new DisclamerScreen(this);
        // the same background that the GameCanvas has already loaded
        background = appMidlet.gameCanvas.iFScreen;
        // If isAdsOn changes, this must be called again, or the keys can select an ad that is not
        // drawn.
        selectedMenuMinMaxValue();
    }

    /**
     * selectedMenu runs from 0 (top ad) through the items 1..MaxMenuItem to MaxMenuItem+1
     * (bottom ad); an ad that is off is dropped from the range.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        if (background != null) {
            g.drawImage(background, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        if (Currentscreen == AScreen) {
            about.draw(g);
        } else if (Currentscreen == DScreen) {
            disclamer.draw(g);
        } else {
            drawMenu(g);
        }
        drawAdd(g);
        // The back button is drawn last, so on a subpage it sits above the bottom ad.
        if (Currentscreen != MScreen) {
            about.drawBack(g);
        }
    }

    void drawMenu(Graphics g) {
        g.setFont(GameCanvas.ScreenFont);
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(menuItems[i], screenW / 2, menuTop + i * rowHeight, Graphics.TOP | Graphics.HCENTER);
        }
        g.setColor(246, 234, 46);
        if (selectedMenu == 0) {
            // An ad is marked as selected by a 2-pixel bar along the edge of its strip that faces
            // the menu.
            g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
        }
        if (selectedMenu == MaxMenuItem + 1) {
            g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
        }
    }

    private void drawAdd(Graphics g) {
        try {
            if (isAdsOn[0]) {
                // The top ad's bottom edge sits at 50 minus the displacement, and the bottom ad
                // starts 50 above the screen's bottom plus the displacement. If an ad image is
                // null, drawImage throws, and the catch skips the rest of the ads.
                g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdsOn[1]) {
                g.drawImage(addImg1, 0, (screenH - 50) + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == AScreen) {
            about.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            disclamer.keyPressed(keyCode);
        } else {
            switch (keyCode) {
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.UP_KEY:
                    selectedMenu--;
                    // The selection wraps around; with both ads on the range is 0 to 4, so UP from
                    // 0 goes to 4 and DOWN from 4 goes to 0.
                    if (selectedMenu < selectedMenuMinValue) {
                        selectedMenu = selectedMenuMaxValue;
                    }
                    break;
                case Constants.DOWN_KEY:
                    selectedMenu++;
                    if (selectedMenu > selectedMenuMaxValue) {
                        selectedMenu = selectedMenuMinValue;
                    }
                    break;
                default:
                    break;
            }
        }
        repaint();
    }

    private void HandelOKKey() {
        if (selectedMenu == 1) {
            AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            Currentscreen = AScreen;
        } else if (selectedMenu == 3) {
            Currentscreen = DScreen;
        } else {
            try {
                // Selection 0 opens the top ad's URL, and any other value here, which is
                // MaxMenuItem+1, opens the bottom one. Errors from the request are swallowed.
                AppMidlet.platformRequest(selectedMenu == 0 ? addURL : addURL1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The item under a tap: 0 and MaxMenuItem+1 for the ad strips, -1 for none.
     */
    int calculateSelectionitem(int x, int y) {
        // x is not used. With displacement 0 and screenH 400, y 49 gives 0 and y 350 or more gives
        // 4; y in [menuTop, menuTop + 3*rowHeight) gives the row, for example menuTop +
        // 2*rowHeight + 1 gives 3.
        if (y < 50 - AdsHeightDisplacement) {
            return 0;
        }
        if (y >= screenH - 50 + AdsHeightDisplacement) {
            return MaxMenuItem + 1;
        }
        if (y >= menuTop && y < menuTop + MaxMenuItem * rowHeight) {
            return (y - menuTop) / rowHeight + 1;
        }
        return -1;
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            disclamer.pointerPressed(x, y);
        } else {
            int item = calculateSelectionitem(x, y);
            // A tap outside every area keeps the current selection.
            if (item != -1) {
                selectedMenu = item;
            }
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            disclamer.pointerReleased(x, y);
        } else if (calculateSelectionitem(x, y) == selectedMenu) {
            HandelOKKey();
        }
        repaint();
    }
}
