/*
 * Shows a fixed disclaimer, word-wrapped to the screen width by getTextRows on every draw, between
 * a top ad strip and a bottom one. Unlike the About screen it keeps no selection: OK, whether from
 * the key or from a tap on either strip, always opens MC.addURL1. The right soft key or the
 * back-button corner returns to MC.MScreen.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Loop cursor and y position, reset at the start of every draw.
     */
    int Disclaimerj, Disclaimery;
    String DisclaimerText = "This app is for fun and entertainment based on football penalty shoot. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas mc) {

        MC = mc;

    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
      
        // The text is wrapped again on every frame; rows begin at x 2 and y 55 minus
        // AdsHeightDisplacement and step by one font height.
        Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW);
         Disclaimery = 55 - MC.AdsHeightDisplacement;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, Graphics.TOP | Graphics.LEFT);
                Disclaimery = Disclaimery + DisclaimerFont.getHeight();
                Disclaimerj++;
            }
        drawAdd(g);
        drawBack(g);
    }

    private void drawAdd(Graphics g) {
        try {
            // Both bars are drawn whenever their ad images exist; there is no selected item to
            // choose between them.
            if (MC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MC.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, (screenH - 50 - 2) + MC.AdsHeightDisplacement, screenW, 2);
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
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {

        try {
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        // Only logs which strip was pressed; the action itself happens in pointerReleased.
        if (y < 50) {
            System.out.println("Top ADS");
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // Same bottom-strip test as the About screen: y between screenH - 50 and screenH, outside
        // the back image's bottom-right corner.
        if (x > 0 && x < screenW && y > screenH - 50 && y < (screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < (screenW - LoadingCanvas.back.getWidth()) && y > screenH - 50 && y < (screenH))) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Splits text at spaces and packs words into rows no wider than width as measured with font. A
     * row closes when the next word plus one space would exceed width, and a word wider than width
     * still gets a row of its own, unbroken. At a break marker the word before it ends its row and
     * the marker itself is skipped. Empty text gives an empty array.
     */
    public static String[] getTextRows(String text, Font font, int width) {

        char spaceChar = ' ';
        String charAfterSpace = "";
        // a "!" right after a space forces a row break
        String breakMarker = "!";

        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();

        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);

        if (currIndex == -1) {
            // if there isn't any space char present
            currIndex = text.length();
        }

        int rowWidth = 0;
        int tokenWidth = 0;

        int whitespaceWidth = font.stringWidth(" ");

        String currentToken = null;
        while (currIndex != -1) {
            // Two spaces in a row give an empty token, which is still joined with one space.
            currentToken = text.substring(prevIndex, currIndex);
            // The next character is read only when at least three characters follow the space;
            // otherwise no marker is read.
            if (currIndex < (text.length() - 3)) {
                charAfterSpace = text.substring((currIndex + 1), (currIndex + 2));
            } else {
                charAfterSpace = "";
            }
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;

            if (currentRowText.length() > 0) {

                rowWidth += whitespaceWidth;
            }

            // Example with width 100, 60-pixel words and a 5-pixel space: "aaa bbb" reaches 60 +
            // 60 + 5 = 125 on "bbb", so "aaa" is stored and "bbb" starts the next row with
            // rowWidth 60.
            if (currentRowText.length() > 0 && rowWidth > width || breakMarker.equalsIgnoreCase(charAfterSpace)) {
                // Marker case: "ab !cd" stores "ab" at once, leaves the new row empty and steps
                // past the "!", giving rows "ab" and "cd".
                if (breakMarker.equalsIgnoreCase(charAfterSpace)) {
                    if (currentRowText.length() > 0) {
                        currentRowText.append(spaceChar);
                    }
                    currentRowText.append(currentToken);
                }

                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!breakMarker.equalsIgnoreCase(charAfterSpace)) {
                    currentRowText.append(currentToken);
                }
                rowWidth = tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }

                currentRowText.append(currentToken);
            }

            // When the token ran to the end of the text, there is no later space to search for.
            if (currIndex == text.length()) {
                break;
            }

            if (breakMarker.equalsIgnoreCase(charAfterSpace)) {
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);

            if (currIndex == -1) {
                currIndex = text.length();
            }
        }

        // The last row is added only here, since the loop stores rows only when they close.
        if (currentRowText.length() > 0) {

            rowsVector.addElement(currentRowText.toString());
        }

        // convert vector to array
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);

        // Return the String array.
        return rowsArray;
    }
}
