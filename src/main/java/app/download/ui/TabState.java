package app.download.ui;

/**
 * Process-wide flags of the browser tabs (own code, missing from the first commit):
 * tabsOpened is set when the tab sheet is opened from the main menu; while suppressRefresh is set,
 * a tab refresh does not report the web view as loaded.
 */
public final class TabState {
    public static boolean tabsOpened;
    public static boolean suppressRefresh;

    private TabState() {
    }
}
