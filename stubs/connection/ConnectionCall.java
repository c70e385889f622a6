// Stand-in for a non-public internal of OkHttp (okhttp3.internal.connection.RealCall, OkHttp 5 members) that merged library code here refers to: only the members it calls.
package connection;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionCall {
    public PooledConnection connection;
    public final List<ConnectPlan> plansToCancel = new CopyOnWriteArrayList<>();
    public Object callStackTrace;
    public volatile boolean canceled;

    /**
     * Detaches this call from its connection. Returns the connection's socket when no other call
     * uses it any more, so the caller can close it; null otherwise.
     */
    public Socket releaseConnectionNoEvents() {
        PooledConnection released = connection;
        if (released == null) {
            return null;
        }
        List<CallReference> calls = released.calls;
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).get() == this) {
                calls.remove(i);
                break;
            }
        }
        connection = null;
        return calls.isEmpty() ? released.socket : null;
    }
}
