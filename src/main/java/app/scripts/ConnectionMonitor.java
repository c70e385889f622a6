package app.scripts;

/**
 * Checks a channel after a network change (DispatchingRunnable kind 23): the watcher reconnects
 * its channel unless it is shut down; pendingCheck is the check still waiting to run.
 */
public class ConnectionMonitor {
    /** Watches one channel; state is the channel (io.grpc.ManagedChannel). */
    public static class Watcher {
        public final Object state;
        public final Runnable reconnectAction;

        public Watcher(Object state, Runnable reconnectAction) {
            this.state = state;
            this.reconnectAction = reconnectAction;
        }

        public void reconnect() {
            reconnectAction.run();
        }
    }

    public Watcher watcher;
    public Object pendingCheck;
}
