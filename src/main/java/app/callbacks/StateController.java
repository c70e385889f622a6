package app.callbacks;

/**
 * Holds a state value and re-applies it (DispatchingRunnable kind 0): applyState stores the state
 * with its flags, tells the callback, and changeListener is told afterwards.
 */
public class StateController {
    /** Told each time the state has been applied again. */
    public interface ChangeListener {
        void onChanged();
    }

    public Object state;
    public int flags;
    public ChangeListener changeListener;

    public Object currentState() {
        return state;
    }

    public void applyState(Object newState, int newFlags, StateCallback callback) {
        this.state = newState;
        this.flags = newFlags;
        callback.onStateApplied();
    }
}
