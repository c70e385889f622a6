package app.player.controls;

/**
 * The deferred task runner under the name its Java and Kotlin callers use (own code): kinds 20,
 * 21, 23 and 24 are run by VideoSizeLabelAction2 with the same target, first and second
 * arguments.
 */
public final class DispatchTask implements Runnable {
    public final VideoSizeLabelAction2 task;

    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.task = new VideoSizeLabelAction2(target, first, second, kind);
    }

    @Override
    public void run() {
        this.task.run();
    }
}
