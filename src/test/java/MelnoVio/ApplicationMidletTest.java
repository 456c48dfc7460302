/*
 * Checks that startup ends on the menu canvas and not on the loading screen.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationMidletTest {

    @Test
    public void startShowsTheMenu() throws Exception {
        Host.start();
        assertTrue(Host.firstScreen instanceof MenuCanvas);
    }
}
