// Stand-in for Google Datatransport's Logging (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    /** The logcat tag for one of the library's classes. */
    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }

    public static void warn(String tag, String message, Object arg) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(message, arg));
        }
    }
}
