// Stand-in for Crashlytics' internal Logger (not served by any registry): only the members this app calls.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Writes Crashlytics' messages to logcat under the "FirebaseCrashlytics" tag. */
public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    public static final Logger instance = new Logger();

    public void debug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message, null);
        }
    }

    public void warn(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }
}
