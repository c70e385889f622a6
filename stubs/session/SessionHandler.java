// Stand-in for an unidentified library internal that merged library code here (app/tasks/UiActionRunnable) refers to: only the members it calls.
package session;

/** Forwards a session's active state to its callback. */
public final class SessionHandler {
    /** Told when the session becomes active or inactive. */
    public interface Callback {
        void onActiveChanged(boolean active);
    }

    public final Callback callback;

    public SessionHandler(Callback callback) {
        this.callback = callback;
    }
}
