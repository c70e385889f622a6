// Stand-in for Cloud Firestore's internal logger (com.google.firebase.firestore.util.Logger) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

import android.util.Log;

/** Writes Firestore's internal log lines to logcat. level 1 is debug, 2 is warning. */
public final class Logger {
    private Logger() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
