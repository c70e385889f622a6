package app.callbacks;

/**
 * Completion callback handed to StateController.applyState by DispatchingRunnable kind 0. kind
 * tells which caller built it; the controller calls onStateApplied once the state is in place.
 */
public final class StateCallback {
    public final int kind;
    public boolean applied;

    public StateCallback(int kind) {
        this.kind = kind;
    }

    public void onStateApplied() {
        applied = true;
    }
}
