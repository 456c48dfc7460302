/*
 * Stand-in for the ad library's callback interface: the real library is not available here.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * data holds the ad image (element 0) and its URL (element 1).
     */
    void adsReceived(Vector data);

    void adsReceivedError(int error);
}
