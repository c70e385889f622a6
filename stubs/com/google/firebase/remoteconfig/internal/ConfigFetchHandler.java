// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

/** Fetches config values from the backend; this app only passes it along. */
public class ConfigFetchHandler {
    /** The growing wait, in minutes, after each failed fetch (read by the older splash). */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};
}
