/*
 * Draws the About screen and maps keys and touches onto three items: the top ad strip (0), the
 * privacy link (1) and the bottom ad strip (MaxItem + 1). Up and Down move SelectedItem within the
 * range set by selectedMenuMinMaxValue, and OK opens the matching URL through
 * MC.AppMidlet.platformRequest. A touch picks the item in pointerPressed, then pointerReleased
 * sends OK or returns to MC.MScreen from the back-button corner. Every y position is shifted by
 * MC.AdsHeightDisplacement.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public MenuCanvas MC;

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * 0 is the top ad, 1 the privacy link and MaxItem + 1 the bottom ad; the constructor starts on
     * the link.
     */
    int SelectedItem;
    int MaxItem;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    boolean isAdsOn[] = {true, true};

    public Aboutscreen(MenuCanvas mc) {

        SelectedItem = 1;
        MaxItem = 1;

        MC = mc;
        // MaxItem must be set before this call, since the upper bound is derived from it.
        selectedMenuMinMaxValue();

    }

    /**
     * Items 0 and MaxItem + 1 are reachable by keys only while their isAdsOn flag is set. With
     * both flags set and MaxItem at 1, the range is 0..2.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }

    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        // Rows start at y 55 and step by font height plus 5; with a 12-pixel font the five rows
        // sit at 55, 72, 89, 106 and 123, all moved up by AdsHeightDisplacement.
        g.drawString("Kick", screenW / 2, 55 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Off", screenW / 2, 55 + Aboutfont.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Version: 1.0.0", screenW / 2, 55 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenW / 2, 55 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Sample Studio", screenW / 2, 55 + 4 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);
        drawBack(g);
    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);
        // Sits one row (font height plus 5) above the 50-pixel bottom strip; on a 400-pixel screen
        // with a 12-pixel font that is y 333, moved down by AdsHeightDisplacement.
        g.drawString("Read Privacy policy", screenW / 2, screenH - 50 - (Aboutfont.getHeight() + 5) + MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    }

    private void drawAdd(Graphics g) {
        try {
            // At most one highlight per frame: a yellow bar below the top strip or above the
            // bottom strip when that ad is selected and its image is loaded, otherwise an
            // underline below the link in whatever color was last set. Exceptions are swallowed.
            if (MC.addImg != null && SelectedItem == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            } else if (MC.addImg1 != null && SelectedItem == MaxItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2) + MC.AdsHeightDisplacement, screenW, 2);
            } else {
                g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - 50 - 5 + MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            default:
                break;
        }
    }

    private void HandleUp() {
        SelectedItem--;
        // Wraps around: with the range 0..2, Up from 0 lands on 2, and Down from 2 lands on 0.
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }
    }

    private void HandelOKKey() {
        // A failed request is only printed, leaving the screen as it is.
        if (SelectedItem == 0) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == 1) {
            try {
                MC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (SelectedItem == MaxItem + 1) {
            try {
                MC.AppMidlet.platformRequest(MC.addURL1);
            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Only y decides the item, and a y between the top strip and the link band leaves the
        // selection unchanged. The bottom strip gives 2, which equals MaxItem + 1 while MaxItem is
        // 1.
        if (y < 50 - MC.AdsHeightDisplacement) {
            System.out.println("Top ADS");
            SelectedItem = 0;
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
            SelectedItem = 2;
        } else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50) {
            System.out.println("HyperLink");
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Bottom strip outside the back button's corner: y between screenH - 50 and screenH, and
        // above or left of the back image. With a 400-pixel screen and a 40 by 30 image, y 351 to
        // 369 counts at any x, and y 370 to 399 only for x below 200.
        if (x > 0 && x < screenW && y > screenH - 50 && y < (screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < (screenW - LoadingCanvas.back.getWidth()) && y > screenH - 50 && y < (screenH))) {
            // OK acts on the item pointerPressed chose, so a tap relies on the press arriving
            // before the release.
            keyPressed(Constants.OK_KEY);
        } else if (y >= screenH - 50 - (Aboutfont.getHeight() + 5) && y < screenH - 50 ) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
