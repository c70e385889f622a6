package app.sessions;

/** Refreshes a session when DispatchingRunnable kind 15 runs; refreshes counts the refreshes. */
public class SessionRefresher {
    public final Runnable refreshAction;
    public int refreshes;

    public SessionRefresher(Runnable refreshAction) {
        this.refreshAction = refreshAction;
    }

    public static void refresh(SessionRefresher refresher) {
        refresher.refreshes++;
        refresher.refreshAction.run();
    }
}
