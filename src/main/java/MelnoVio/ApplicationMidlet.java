/*
 * Starts the game: the first start shows the loading canvas, then a separate thread builds the
 * game and menu canvases, asks the ad library for ads with the game canvas as receiver, and shows
 * the menu. Other screens switch views only through StartMenuScreen and StartGameScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsLib;

public class ApplicationMidlet extends MIDlet implements Runnable {

    Display display;
    LoadingCanvas loadingCanvas;
    GameCanvas gameCanvas;
    MenuCanvas menuCanvas;

    protected void startApp() {
        // A null display marks the first start, so a later startApp call does not build the
        // canvases or the loader thread twice.
        if (display == null) {
            display = Display.getDisplay(this);
            loadingCanvas = new LoadingCanvas();
            display.setCurrent(loadingCanvas);
            // The images load on a thread of their own, so the loading screen is drawn meanwhile.
            new Thread(this).start();
        }
    }

    public void run() {
        gameCanvas = new GameCanvas(this);
        // Must come after the game canvas: the menu's constructor reads its background from
        // appMidlet.gameCanvas.
        menuCanvas = new MenuCanvas(this);
        AdsLib.requestAds(Constants.MLID, gameCanvas);
        StartMenuScreen();
    }

    public void StartMenuScreen() {
        display.setCurrent(menuCanvas);
    }

    void StartGameScreen() {
        // The game is reset each time it is shown, so every game from the menu starts over.
        gameCanvas.SetInitialValue();
        display.setCurrent(gameCanvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
