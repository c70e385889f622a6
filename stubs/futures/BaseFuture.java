// Stand-in for a non-public internal of WorkManager (AbstractFuture) that merged library code here refers to: only the members it calls.
package futures;

public class BaseFuture {
    public volatile Object value;

    public synchronized boolean cancel(boolean mayInterrupt) {
        if (value != null) {
            return false;
        }
        value = new CancelledState(mayInterrupt);
        return true;
    }
}
