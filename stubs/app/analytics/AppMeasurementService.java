// Stand-in for play-services-measurement's service core (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the callers in this package use.
package app.analytics;

/** Measurement's state: clock, persisted values, config, worker and the session tracker. */
public final class AppMeasurementService {
    public final Object clock = new Object();
    public final AdPrefsHolder prefsHolder = new AdPrefsHolder();
    public final Config config = new Config();
    public final EventScheduler scheduler = new EventScheduler();
    private final Tracker tracker = new Tracker();
    public volatile boolean enabled = true;
    public volatile boolean blocked;

    /** Throws when the persisted values were not made yet. */
    public static void checkPrefs(Object prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws when the worker scheduler was not made yet. */
    public static void checkScheduler(Object scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public static final class Config {
        /** A flag's long value for an app (null for all apps): the supplied value, or the value itself. */
        public long getLong(String appId, Object flag) {
            Object value = flag instanceof ValueSupplier ? ((ValueSupplier) flag).get() : flag;
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }
    }

    /** Counts engagement time within the current session. */
    public static final class Tracker {
        private long engagementStartMs = -1;

        public synchronized void start(long timeMs) {
            engagementStartMs = timeMs;
        }

        public synchronized void reset() {
            engagementStartMs = -1;
        }
    }
}
