package app.executors;

import java.util.concurrent.Executor;

/**
 * Runs enqueued tasks one after another on the backing executor. The queue is serial.SerialExecutor's;
 * this name adds enqueue, which DispatchingRunnable calls.
 */
public class SerialExecutor extends serial.SerialExecutor {

    public SerialExecutor(Executor executor) {
        super(executor);
    }

    public void enqueue(Runnable task) {
        execute(task);
    }
}
