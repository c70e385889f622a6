// Stand-in for Cloud Firestore's retry backoff (com.google.firebase.firestore.util.ExponentialBackoff) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

/** The delay before the next retry; it doubles after each failure and reset() starts over. */
public class ExponentialBackoff {
    public static final long INITIAL_DELAY_MS = 1000L;
    public static final long MAX_DELAY_MS = 60000L;
    public long currentDelayMs = 0L;

    public void reset() {
        currentDelayMs = 0L;
    }

    public long nextDelayMs() {
        currentDelayMs = currentDelayMs == 0L ? INITIAL_DELAY_MS : Math.min(currentDelayMs * 2L, MAX_DELAY_MS);
        return currentDelayMs;
    }
}
