// Stand-in for Firebase Performance's ApplicationProcessState (not served by any registry): only the members this app calls.
package perfmetrics;

public enum VideoListFragment {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
