// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no registry serves it;
// written from the app's call sites. Every load answers "not loaded" on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The error every load of the stand-in reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** "No fill": what every stand-in load answers. */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No ad loaded (stand-in SDK)", "com.google.android.gms.ads");
    }

    /** Tells callback (if any), on the main looper, that its full-screen ad load found no fill. */
    public static void failLoad(final AdLoadCallback<?> callback) {
        if (callback != null) {
            postToMain(() -> callback.onAdFailedToLoad(noFill()));
        }
    }

    /** Runs r on the main looper, as the SDK delivers its callbacks. */
    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
