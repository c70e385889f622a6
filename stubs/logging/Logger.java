// Stand-in for Cloud Firestore's internal logger (com.google.firebase.firestore.util.Logger, not served by any registry) under the name this app's merged code uses: only the members this app calls.
package logging;

/** Writes Firestore's internal log lines to logcat; level 1 is debug, 2 is warning. */
public final class Logger {
    private Logger() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        com.google.firebase.firestore.util.Logger.log(level, tag, format, args);
    }
}
