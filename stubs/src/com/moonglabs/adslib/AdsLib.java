/*
 * Stand-in for the ad service: no ad network can be reached here, so every request is answered
 * with adsReceivedError and the game shows its own fallback ad.
 */
package src.com.moonglabs.adslib;

public class AdsLib {

    public static final int NO_NETWORK = 1;

    public static void requestAds(String appId, AddsResponce responce) {
        responce.adsReceivedError(NO_NETWORK);
    }
}
