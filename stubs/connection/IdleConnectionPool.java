// Stand-in for a non-public internal of OkHttp (okhttp3.internal.connection.RealConnectionPool, OkHttp 5 constructor) that merged library code here refers to: only the members it calls.
package connection;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import httpclient.ConnectionEvents;
import httpclient.IndexedFactory;

/** Keeps idle connections for reuse; they are dropped after five idle minutes. */
public class IdleConnectionPool {
    public final Object taskRunner;
    public final long keepAliveDurationNs;
    public final ConnectionEvents connectionListener;
    public final IndexedFactory exchangeFinderFactory;
    public final ConcurrentLinkedQueue<PooledConnection> connections = new ConcurrentLinkedQueue<>();

    public IdleConnectionPool(Object taskRunner, TimeUnit timeUnit, ConnectionEvents connectionListener,
                              IndexedFactory exchangeFinderFactory) {
        this.taskRunner = taskRunner;
        this.keepAliveDurationNs = timeUnit.toNanos(5);
        this.connectionListener = connectionListener;
        this.exchangeFinderFactory = exchangeFinderFactory;
    }
}
