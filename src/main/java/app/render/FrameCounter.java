package app.render;

/** Frames queued for rendering and not yet drawn; DispatchingRunnable kind 21 counts one drawn. */
public class FrameCounter {
    public int pendingFrames;
}
