// Stand-in for Cloud Firestore's BackgroundQueue (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package async;

import java.util.ArrayList;
import java.util.List;

/** Collects work (e.g. decoding overlays) and runs all of it when finish is called. */
public final class Collector {
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void add(Runnable task) {
        pending.add(task);
    }

    /** Runs every task added so far, in order. */
    public void finish() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
