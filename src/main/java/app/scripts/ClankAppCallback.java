package app.scripts;

/** Callback of a ClankApp: DispatchingRunnable kind 25 posts the app's work to its executor. */
public class ClankAppCallback {
    public final ClankApp app;

    public ClankAppCallback(ClankApp app) {
        this.app = app;
    }
}
