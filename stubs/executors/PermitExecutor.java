// Stand-in for Firebase concurrent's LimitedConcurrencyExecutor (not served by any registry): only the members this app calls.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

public final class PermitExecutor {
    public final Executor delegate;
    public final Semaphore permits;
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public PermitExecutor(Executor delegate, int concurrency) {
        this.delegate = delegate;
        this.permits = new Semaphore(concurrency, true);
    }

    /** Runs the next queued task if a permit is free. */
    public void scheduleNext() {
        while (permits.tryAcquire()) {
            Runnable next = queue.poll();
            if (next == null) {
                permits.release();
                return;
            }
            delegate.execute(next);
        }
    }
}
