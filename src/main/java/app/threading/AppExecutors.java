package app.threading;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The context a background task receives (own code; the first commit passes it as the task's p1
 * and names it AppExecutors or AppDatabase). It holds the task's owner weakly, so a finished screen
 * or view model is not kept alive by a queued task, and gives the shared background executor.
 */
public final class AppExecutors {

    /** One shared pool for database and file work, so tasks never run on the main thread. */
    static final ExecutorService IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-io");
        // Daemon threads: a pending task never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public final WeakReference<Object> weakRef;

    public AppExecutors(Object owner) {
        this.weakRef = new WeakReference<>(owner);
    }

    /** The background executor (repository.executors.io()). */
    public Executor io() {
        return IO;
    }
}
