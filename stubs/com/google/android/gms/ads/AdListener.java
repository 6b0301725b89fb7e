/*
 * Stand-in for Google's ad listener (the ads SDK is not served by any registry here).
 * It holds the callbacks the app overrides; the stand-in ads only ever call onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
