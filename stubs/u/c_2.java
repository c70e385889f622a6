// Stand-in for a non-public internal of androidx.concurrent:concurrent-futures that merged library code here refers to: only the members it calls.
package u;

import java.util.concurrent.Executor;

/**
 * A completion listener of a resolvable future (AbstractResolvableFuture.Listener): the task, the
 * executor it runs on and the next listener of the list. DialogUtils names it only in abstract
 * signatures.
 */
public final class c_2 {
    public final Runnable task;
    public final Executor executor;
    public c_2 next;

    public c_2(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
