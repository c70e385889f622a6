// Stand-in for a non-public internal of WorkManager (WorkForegroundRunnable) that merged library code here refers to: only the members it calls.
package workforeground;

import futures.ResultFuture;

public final class ForegroundTask {
    public final ResultFuture future = new ResultFuture();
    public final Worker worker;

    public ForegroundTask(Worker worker) {
        this.worker = worker;
    }

    public interface Worker {
        Object getForegroundInfoAsync();
    }
}
