package app.media;

/**
 * Counts outstanding operations (DispatchingRunnable kind 8 counts one down). Reaching zero
 * completes the tracker; everything is guarded by lock.
 */
public class PendingOperationTracker {
    public final Object lock = new Object();
    public boolean released;
    public long pendingCount;
    public Throwable pendingError;
    public boolean completed;
    public Runnable onComplete;

    public void complete() {
        synchronized (lock) {
            completed = true;
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
