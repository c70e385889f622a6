// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads;

/** Listener of banner and native ad events. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    /** Reports "not loaded" to listener on the main looper. */
    static void deliverNotLoaded(final AdListener listener) {
        if (listener == null) {
            return;
        }
        LoadAdError.postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
