/*
 * Drives MenuCanvas through its own key and pointer handlers on the shared MIDlet; each test first
 * shows the menu with the item list and Play selected. It covers moving between subpages, the ad
 * strips' URL requests, and that every wrapped disclaimer line fits 240 pixels and rejoins to the
 * full text.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuCanvasTest {

    ApplicationMidlet midlet;
    MenuCanvas menu;

    @Before
    public void toMenu() throws Exception {
        midlet = Host.start();
        menu = midlet.menuCanvas;
        midlet.StartMenuScreen();
        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 1;
    }

    @Test
    public void menuOpensEachScreenAndRightSoftKeyComesBack() throws Exception {
        // DOWN from Play selects item 2, About, which OK opens.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.AScreen, menu.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        // a tap on the Disclaimer row, then on the back corner
        int y = menu.menuTop + 2 * menu.rowHeight + 1;
        menu.pointerPressed(120, y);
        menu.pointerReleased(120, y);
        assertEquals(menu.DScreen, menu.Currentscreen);
        // The bottom-right corner is where the back button is drawn.
        menu.pointerReleased(239, 399);
        assertEquals(menu.MScreen, menu.Currentscreen);

        // Down from Disclaimer onto the bottom ad strip, which opens its URL
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertTrue(Host.requested(MenuCanvas.addURL1));

        // OK on the ad left the selection at 4, so it is set back to Play before starting the
        // game.
        menu.selectedMenu = 1;
        menu.keyPressed(Constants.OK_KEY);
        for (int i = 0; i < 100 && Host.current() != midlet.gameCanvas; i++) {
            Thread.sleep(10);
        }
        assertSame(midlet.gameCanvas, Host.current());
    }

    @Test
    public void okOnTheAboutLinkOpensThePrivacyPolicy() throws Exception {
        menu.Currentscreen = menu.AScreen;
        menu.about.SelectedItem = 1;
        menu.keyPressed(Constants.OK_KEY);
        assertTrue(Host.requested(Constants.HyperLink));
        // The test expects UP on the About page to move from the link to the top ad, whose URL OK
        // then opens.
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertTrue(Host.requested(MenuCanvas.addURL));
    }

    @Test
    public void disclaimerRowsFitTheScreen() {
        menu.Currentscreen = menu.DScreen;
        // Paints once before the check, so the disclaimer lines exist when they are read.
        menu.paint(Image.createImage(240, 400).getGraphics());
        DisclamerScreen d = menu.disclamer;
        assertTrue(d.Disclaimerarray.length > 3);
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < d.Disclaimerarray.length; i++) {
            assertTrue(d.Disclaimerarray[i], d.DisclaimerFont.stringWidth(d.Disclaimerarray[i]) <= 240);
            all.append(i == 0 ? "" : " ").append(d.Disclaimerarray[i]);
        }
        assertEquals(d.DisclaimerText, all.toString());
    }
}
