/*
 * Boots the MIDlet once per test JVM in MicroEmulator's headless host, with memory record stores
 * and a 240x400 resizable screen. It waits until the MIDlet runs and the menu is shown, and keeps
 * the text of every host message so tests can see which URLs the MIDlet asked to open.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet once in MicroEmulator's headless host and records the URLs it asks the host
 * to open.
 */
class Host {

    static ApplicationMidlet midlet;
    static Object firstScreen;
    static Vector requests = new Vector();

    /**
     * synchronized with the null check, so every test gets the same single instance even if calls
     * overlap.
     */
    static synchronized ApplicationMidlet start() throws Exception {
        if (midlet == null) {
            Message.addListener(new MessageListener() {
                public void showMessage(int level, String title, String text, Throwable throwable) {
                    requests.addElement(text);
                }
            });
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--resizableDevice", "240", "400", "MelnoVio.ApplicationMidlet"});
            // Headless.main returns before the MIDlet is current, so this polls in 10 ms steps, up
            // to about ten seconds.
            for (int i = 0; i < 1000 && !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet); i++) {
                Thread.sleep(10);
            }
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            for (int i = 0; i < 1000 && !(current() instanceof MenuCanvas); i++) {
                Thread.sleep(10);
            }
            firstScreen = current();
        }
        return midlet;
    }

    static Object current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Waits for the host to be asked to open url.
     */
    static boolean requested(String url) throws InterruptedException {
        // Polls about three seconds, because the request reaches the listener on another thread.
        for (int i = 0; i < 300; i++) {
            for (int j = 0; j < requests.size(); j++) {
                // Matches a message that ends in ": " plus the URL. A match clears every recorded
                // message, so a later check needs a new request.
                if (((String) requests.elementAt(j)).endsWith(": " + url)) {
                    requests.removeAllElements();
                    return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }
}
