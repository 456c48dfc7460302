/*
 * Draws the end-of-game summary from GameCanvas's static goals, misses and best score, and returns
 * to the menu on OK, the right soft key or any tap release.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class DrawResultPage {

    ApplicationMidlet AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    public DrawResultPage(GameCanvas gc, ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
    }

    void drawResultPage(Graphics g) {
        // Rows are one font height plus 10 pixels apart; the prompt goes at row 4, which leaves
        // row 3 blank as a gap.
        int rowH = GameCanvas.ScreenFont.getHeight() + 10;
        // The block moves up by the same ad displacement that the game and menu screens use.
        int y = 120 - GameCanvas.AdsHeightDisplacement;
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(255, 255, 255);
        g.drawString("Goal : " + (int) GameCanvas.score, screenW / 2, y, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Miss : " + (int) GameCanvas.missed, screenW / 2, y + rowH, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Best : " + (int) GameCanvas.MAXscore, screenW / 2, y + 2 * rowH, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Press OK for the menu", screenW / 2, y + 4 * rowH, Graphics.TOP | Graphics.HCENTER);
    }

    void keyPressed(int keyCode) {
        if (keyCode == Constants.OK_KEY || keyCode == Constants.RIGHT_SOFT_KEY) {
            AppMidlet.StartMenuScreen();
        }
    }

    /**
     * The tap position is ignored, so a release anywhere leaves the page.
     */
    void pointerReleased(int x, int y) {
        AppMidlet.StartMenuScreen();
    }
}
