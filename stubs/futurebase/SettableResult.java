// Stand-in for Firebase concurrent's DelegatingScheduledFuture completer (not served by any registry): only the members this app calls.
package futurebase;

public class SettableResult {
    public volatile Object result;
    public volatile Throwable failure;
    public volatile boolean done;

    public synchronized void complete(Object value) {
        if (!done) {
            result = value;
            done = true;
        }
    }

    public synchronized void fail(Throwable error) {
        if (!done) {
            failure = error;
            done = true;
        }
    }
}
