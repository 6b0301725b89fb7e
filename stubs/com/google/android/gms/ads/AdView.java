/*
 * Stand-in for Google's banner view (the ads SDK is not served by any registry here).
 * A plain empty View for layouts: it loads no ad, so every load ends in
 * onAdFailedToLoad(ERROR_CODE_NO_FILL) and no ad is ever opened.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements AdRequest.AdListenerHolder {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}
