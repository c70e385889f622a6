// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.Http2Connection) that merged library code here refers to: only the members it calls.
package ob;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP/2 connection: its streams, the peer's settings, its writer and its listener. */
public final class p_2 {
    /** Told about new streams and changed settings. */
    public static class Listener {
        public void a(p_2 connection, C_2 settings) {
        }

        public void b(y_2 stream) throws IOException {
            stream.c(b_2.REFUSED_STREAM, null);
        }
    }

    /** Writes frames; writes are serialized on this object. */
    public static class Writer {
        public C_2 lastSettings;

        public synchronized void a(C_2 peerSettings) throws IOException {
            lastSettings = peerSettings;
        }
    }

    public final Listener x;
    public final String H;
    public final Map<Integer, y_2> y = new LinkedHashMap<>();
    public C_2 W = new C_2();
    public final Writer b0 = new Writer();
    public final Object O;
    public IOException failure;

    public p_2(Listener listener, String connectionName, Object settingsQueue) {
        this.x = listener;
        this.H = connectionName;
        this.O = settingsQueue;
    }

    /** Fails the connection after a write error. */
    public void b(IOException e) {
        failure = e;
    }
}
