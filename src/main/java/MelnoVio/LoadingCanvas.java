/*
 * Shows a dark "Loading..." screen while the app starts, and its constructor loads the back-button
 * image that every screen shares. The static scaler builds a resized copy of any image from its
 * ARGB pixels. A failed load is swallowed and leaves back null.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    /**
     * The back button that every screen draws in its bottom-right corner.
     */
    public static Image back;

    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    public LoadingCanvas() {
        this.setFullScreenMode(true);
        try {
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
        }
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        g.setFont(GameCanvas.ScreenFont);
        g.drawString("Loading...", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Nearest-neighbour scaling to width x height, keeping the alpha channel.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);

        int[] dstRGB = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Integer division rounds down, so the source row stays below srcH; for srcH 10 and
            // height 4, y 3 gives 30/4 = 7, which is row 7.
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                // Columns are picked the same way; for srcW 8 and width 16, each source column
                // fills two destination columns.
                dstRGB[y * width + x] = srcRGB[srcRow + x * srcW / width];
            }
        }
        return Image.createRGBImage(dstRGB, width, height, true);
    }
}
