/*
 * Stand-in for Google's ad request (the ads SDK is not served by any registry here).
 * A request carries nothing: the stand-in ads load no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Ends a load on the main thread with no fill, after the caller had the chance to set its listener. */
    static void noFill(final AdListenerHolder holder) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdListener listener = holder.getAdListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface AdListenerHolder {
        AdListener getAdListener();
    }
}
