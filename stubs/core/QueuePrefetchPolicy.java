// Stand-in for Firebase Storage's TaskListenerImpl (not served by any registry): only the members this app calls.
package core;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class QueuePrefetchPolicy {
    public final Object task;
    public final HashMap handlerMap = new HashMap();
    public final ConcurrentLinkedQueue listenerQueue = new ConcurrentLinkedQueue();

    public QueuePrefetchPolicy(Object task) {
        this.task = task;
    }
}
