// Stand-in for a non-public internal of OkHttp (okhttp3.internal.connection.RealConnection) that merged library code here refers to: only the members it calls.
package connection;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    /** The calls carried by this connection. */
    public final List<CallReference> calls = new ArrayList<>();
    public Object listener;
    public Socket socket;
}
