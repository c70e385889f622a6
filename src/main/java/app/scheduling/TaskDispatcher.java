package app.scheduling;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects work and hands it to its serial executor (DispatchingRunnable kind 7 enqueues a pass
 * over the pending work).
 */
public class TaskDispatcher {
    public final Object executor;
    private final List<Runnable> pending = new ArrayList<>();

    public TaskDispatcher(Object executor) {
        this.executor = executor;
    }

    public synchronized void add(Runnable work) {
        pending.add(work);
    }

    public void runPending() {
        List<Runnable> batch;
        synchronized (this) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable work : batch) {
            work.run();
        }
    }
}
