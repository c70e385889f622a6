// Stand-in for a non-public internal of androidx.concurrent:concurrent-futures that merged library code here refers to: only the members it calls.
package u;

/**
 * A waiting thread of a resolvable future (AbstractResolvableFuture.Waiter): the parked thread and
 * the next waiter of the list. DialogUtils names it only in abstract signatures.
 */
public final class f_2 {
    public volatile Thread thread;
    public volatile f_2 next;

    public f_2() {
        this.thread = Thread.currentThread();
    }
}
