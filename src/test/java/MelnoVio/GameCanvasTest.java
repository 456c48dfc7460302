/*
 * Drives the one running MIDlet from the shared host. Each test goes to the menu, presses OK on
 * Play and polls until the game canvas is current and beginGame is set. It then feeds keys and
 * taps straight to the canvas. A kick writes the power and direction statics, presses and releases
 * OK, and waits for score plus missed to grow. State is kept in GameCanvas statics and one MIDlet,
 * so tests depend on each play() resetting the game.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import ValleTor.gameResources.Ball;
import ValleTor.gameResources.PowerAndDirection.PowerBarAndDirection;

public class GameCanvasTest {

    ApplicationMidlet midlet;
    GameCanvas game;

    @Before
    public void start() throws Exception {
        midlet = Host.start();
        game = midlet.gameCanvas;
    }

    /**
     * Play from the menu, then wait for Ready to end.
     */
    void play() throws Exception {
        midlet.StartMenuScreen();
        // Earlier tests can leave the menu on a subpage or another item; this resets both so OK
        // lands on Play.
        midlet.menuCanvas.Currentscreen = midlet.menuCanvas.MScreen;
        midlet.menuCanvas.selectedMenu = 1;
        midlet.menuCanvas.keyPressed(Constants.OK_KEY);
        // Polls in 10 ms steps up to 300 times, about three seconds, and the assert below reports
        // a timeout.
        for (int i = 0; i < 300 && (Host.current() != game || !GameCanvas.beginGame); i++) {
            Thread.sleep(10);
        }
        assertTrue(GameCanvas.beginGame);
    }

    void kick(int power, int direction) throws Exception {
        // Waits until the previous result image has gone, because the ball ignores OK while
        // boolLevelCleared is set.
        for (int i = 0; i < 300 && Ball.boolLevelCleared; i++) {
            Thread.sleep(10);
        }
        PowerBarAndDirection.power = power;
        PowerBarAndDirection.frameNos = direction;
        // The number of finished kicks; the loop below ends when result() adds to either score or
        // missed.
        double kicks = GameCanvas.score + GameCanvas.missed;
        game.keyPressed(Constants.OK_KEY);
        game.keyReleased(Constants.OK_KEY);
        for (int i = 0; i < 300 && GameCanvas.score + GameCanvas.missed == kicks; i++) {
            Thread.sleep(10);
        }
    }

    int pixel(int x, int y) {
        // Paints into an offscreen image the size of the host screen, then masks off alpha so only
        // the RGB of one pixel is compared.
        Image img = Image.createImage(240, 400);
        game.paint(img.getGraphics());
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    @Test
    public void straightKickScoresAndWideOrWeakKickMisses() throws Exception {
        play();
        assertEquals(2, GameCanvas.gameObjectsMenu);
        // Power 20 against minPower 10 gives travel twice the full distance, which is clamped to
        // full, and direction 5 lands straight ahead: a goal. Direction 0 shifts the end point 5/8
        // of the net's width to the left: a miss. Power 9 gives 9/10 of the distance: short, a
        // miss.
        kick(20, 5);
        assertEquals(1, (int) GameCanvas.score);
        assertEquals(0, (int) GameCanvas.missed);
        kick(20, 0);
        assertEquals(1, (int) GameCanvas.missed);
        kick(9, 5);
        assertEquals(2, (int) GameCanvas.missed);
        assertEquals(1, (int) GameCanvas.score);
    }

    @Test
    public void tapsPickPowerAndDirectionAndShoot() throws Exception {
        play();
        game.pointerPressed(40, 200);
        assertTrue(PowerBarAndDirection.boolPowerSelection);
        assertEquals(1, GameCanvas.gameObjectsMenu);
        game.pointerPressed(200, 200);
        assertTrue(PowerBarAndDirection.boolDirectionSelection);
        assertFalse(PowerBarAndDirection.boolPowerSelection);
        game.keyPressed(Constants.OK_KEY);
        assertFalse(PowerBarAndDirection.boolDirectionSelection);
        game.keyPressed(Constants.LEFT_KEY);
        assertEquals(2, GameCanvas.gameObjectsMenu);
        // Setting the statics directly makes the tap below a full-power straight kick, so it must
        // score.
        PowerBarAndDirection.power = 20;
        PowerBarAndDirection.frameNos = 5;
        game.pointerPressed(120, 200);
        assertTrue(Ball.boolBallSelection);
        game.pointerReleased(120, 200);
        assertTrue(Ball.ballMove);
        for (int i = 0; i < 300 && GameCanvas.score == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(1, (int) GameCanvas.score);
    }

    @Test
    public void hidingPausesAndOkResumes() throws Exception {
        play();
        game.hideNotify();
        assertFalse(GameCanvas.beginGame);
        assertEquals(0x969696, pixel(30, 150));
        game.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.beginGame);
        assertEquals(0x1e8232, pixel(30, 150));

        // Up onto the top ad strip pauses too
        game.keyPressed(Constants.UP_KEY);
        assertFalse(GameCanvas.beginGame);
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertSame(midlet.menuCanvas, Host.current());
    }

    @Test
    public void otherScreenSizeBlocksKeys() throws Exception {
        play();
        // The test expects a landscape size to make the canvas ignore keys, and the portrait size
        // to let them through again.
        game.sizeChanged(400, 240);
        game.keyPressed(Constants.LEFT_KEY);
        assertEquals(2, GameCanvas.gameObjectsMenu);
        game.sizeChanged(240, 400);
        game.keyPressed(Constants.LEFT_KEY);
        assertEquals(1, GameCanvas.gameObjectsMenu);
    }

    @Test
    public void thirdMissEndsTheGameSavesTheBestAndLeadsToTheMenu() throws Exception {
        // The best score is stored as the text of a double, so one goal is saved as "1.0".
        rms_counter.Set("MAXscore", "0.0");
        play();
        kick(20, 5);
        // Direction 10 is 5/8 of the net's width to the right: a miss. Two misses do not end the
        // game.
        kick(20, 10);
        kick(20, 10);
        assertFalse(GameCanvas.boolGameOver);
        kick(20, 10);
        // gameOver runs only after the third miss's result time ends, so the test waits for the
        // result screen.
        for (int i = 0; i < 300 && game.CurrentScreen != game.RScreen; i++) {
            Thread.sleep(10);
        }
        assertTrue(GameCanvas.boolGameOver);
        assertEquals(game.RScreen, game.CurrentScreen);
        assertEquals("1.0", rms_counter.Get("MAXscore"));

        // a worse game keeps the best
        play();
        // Power 0 gives travel 0, so the ball stays on the spot; three misses with no goal leave
        // the best at 1.
        kick(0, 5);
        kick(0, 5);
        kick(0, 5);
        for (int i = 0; i < 300 && game.CurrentScreen != game.RScreen; i++) {
            Thread.sleep(10);
        }
        assertEquals("1.0", rms_counter.Get("MAXscore"));
        game.keyPressed(Constants.OK_KEY);
        for (int i = 0; i < 300 && Host.current() != midlet.menuCanvas; i++) {
            Thread.sleep(10);
        }
        assertSame(midlet.menuCanvas, Host.current());
    }

    @Test
    public void bestScoreIsReadBack() throws Exception {
        // With the store deleted, Get returns "" and the test expects the best to read back as 0,
        // overwriting the 5 set below.
        try {
            RecordStore.deleteRecordStore("MAXscore");
        } catch (Exception e) {
        }
        GameCanvas.MAXscore = 5;
        play();
        assertEquals(0, (int) GameCanvas.MAXscore);
        rms_counter.Set("MAXscore", "7.0");
        play();
        assertEquals(7, (int) GameCanvas.MAXscore);
    }

    @Test
    public void missingAdFallsBackAndTopStripOpensItsUrl() throws Exception {
        // Two null elements mean no image and no URL; the test expects the game to use its own
        // image and URL instead.
        Vector data = new Vector();
        data.addElement(null);
        data.addElement(null);
        game.adsReceived(data);
        assertSame(game.tempImg, MenuCanvas.addImg);
        assertEquals("http://www.ads-fallback.example/", MenuCanvas.addURL1);
        play();
        // y 10 is inside the top ad strip, so the tap opens that URL and pauses the game.
        game.pointerPressed(120, 10);
        assertTrue(Host.requested("http://www.ads-fallback.example/"));
        assertFalse(GameCanvas.beginGame);
    }
}
