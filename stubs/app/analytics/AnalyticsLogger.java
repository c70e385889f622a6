// Stand-in for play-services-measurement's log (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the callers in this package use.
package app.analytics;

import android.util.Log;

/** Measurement's logcat output under the "FA" tag, by level. */
public final class AnalyticsLogger {
    public final Level verbose = new Level(Log.VERBOSE);
    public final Level warning = new Level(Log.WARN);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message);
            }
        }

        public void logValue(Object value, String message) {
            if (Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + value);
            }
        }
    }
}
