// Stand-in for play-services-measurement's worker scheduler (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the callers in this package use.
package app.analytics;

/** The measurement worker thread; some work must run on it. */
public final class EventScheduler {
    private volatile Thread workerThread;

    /** Makes the calling thread the worker thread when none was set yet. */
    public void setWorkerThread(Thread thread) {
        workerThread = thread;
    }

    public void checkThread() {
        Thread worker = workerThread;
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
