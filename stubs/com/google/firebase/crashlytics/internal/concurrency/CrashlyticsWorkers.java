// Stand-in for Crashlytics' CrashlyticsWorkers (not served by any registry): only the members this app calls.
package com.google.firebase.crashlytics.internal.concurrency;

import android.os.Looper;
import android.util.Log;

public final class CrashlyticsWorkers {
    private CrashlyticsWorkers() {
    }

    /** Warns when blocking work is started on the main thread. */
    public static void checkBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("FirebaseCrashlytics", "Must not be called on the main thread: " + Thread.currentThread().getName());
        }
    }
}
