// Stand-in for play-services-measurement's persisted state (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the callers in this package use.
package app.analytics;

/** Session and deferred-link values that measurement keeps between runs. */
public final class AdPrefsHolder {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MS = 30L * 60 * 1000;

    public final Pref<Long> pendingLinkTime = new Pref<>(0L);
    public final Pref<String> pendingLink = new Pref<>(null);
    public final Pref<Boolean> sessionPending = new Pref<>(false);
    public final Pref<Long> lastActiveTime = new Pref<>(0L);
    public final Pref<Long> sessionId = new Pref<>(0L);
    public final Pref<String> featureRollouts = new Pref<>(null);

    /** Whether more than the session timeout passed between the last activity and time. */
    public boolean isSessionExpired(long time) {
        return time - lastActiveTime.get() > SESSION_TIMEOUT_MS;
    }

    /** One stored value. */
    public static final class Pref<T> {
        private T value;

        Pref(T initial) {
            value = initial;
        }

        public synchronized T get() {
            return value;
        }

        public synchronized void set(T newValue) {
            value = newValue;
        }
    }
}
