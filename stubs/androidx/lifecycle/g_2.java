// Stand-in for a non-public internal of AndroidX Lifecycle (androidx.lifecycle.DispatchQueue, internal) that merged library code here refers to: only the members it calls.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queues runnables and runs them in order unless paused. */
public final class g_2 {
    /** The queued runnables (queue). */
    public final Queue<Runnable> d = new ArrayDeque<>();
    private boolean paused;
    private boolean finished;
    private boolean isDraining;

    /** Runs the queued runnables unless paused or already draining (drainQueue). */
    public void a() {
        if (isDraining) {
            return;
        }
        try {
            isDraining = true;
            while (!d.isEmpty() && (finished || !paused)) {
                Runnable runnable = d.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            isDraining = false;
        }
    }
}
