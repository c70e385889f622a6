// Stand-in for Cloud Firestore's work queue (com.google.firebase.firestore.util.AsyncQueue) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** One worker thread that runs Firestore's tasks in order, some of them after a delay. */
public class AsyncQueue {
    /** What a delayed task is for. */
    public enum TimerId {
        LISTEN_STREAM_IDLE,
        LISTEN_STREAM_CONNECTION_BACKOFF,
        WRITE_STREAM_IDLE,
        WRITE_STREAM_CONNECTION_BACKOFF,
        HEALTH_CHECK_TIMEOUT,
        ONLINE_STATE_TIMEOUT,
        GARBAGE_COLLECTION,
        RETRY_TRANSACTION,
        CONNECTIVITY_ATTEMPT_TIMER,
        INDEX_BACKFILL
    }

    /** A task waiting for its delay; cancel() drops it if it has not run. */
    public static final class DelayedTask {
        public final TimerId timerId;
        public final ScheduledFuture<?> future;

        DelayedTask(TimerId timerId, ScheduledFuture<?> future) {
            this.timerId = timerId;
            this.future = future;
        }

        public void cancel() {
            future.cancel(false);
        }
    }

    private Thread thread;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread worker = new Thread(runnable, "FirestoreWorker");
        worker.setDaemon(true);
        thread = worker;
        return worker;
    });

    public DelayedTask enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        return new DelayedTask(timerId, executor.schedule(task, delayMs, TimeUnit.MILLISECONDS));
    }

    public void checkOnQueue() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not running on the Firestore AsyncQueue");
        }
    }
}
