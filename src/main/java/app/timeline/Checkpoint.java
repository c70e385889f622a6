package app.timeline;

import callbacks.CallbackState;

/**
 * A state paired with a timestamp and a ratio.
 */
public final class Checkpoint {

    public final CallbackState state;
    public final long timestamp;
    public final float ratio;

    // isStart and duration are accepted but not stored.
    public Checkpoint(CallbackState state, long timestamp, float ratio, boolean isStart, long duration) {
        // No null check is made, so state may be null; all three fields are final and never
        // reassigned.
        this.state = state;
        this.timestamp = timestamp;
        this.ratio = ratio;
    }
}
