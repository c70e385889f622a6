// Stand-in for Firebase Performance's ApplicationProcessState (R8-renamed) (firebase-perf; not served by any registry): only the members this app calls.
package l6;

/** Whether the app was in the foreground or background when a metric was taken. */
public enum i {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
