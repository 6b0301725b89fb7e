/*
 * Stand-in for Google's full-screen ad (the ads SDK is not served by any registry here).
 * It loads no ad: each load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL), isLoaded() is false
 * and show() opens nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdListenerHolder {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(this);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
