// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.Http2Connection.ReaderRunnable) that merged library code here refers to: only the members it calls.
package ob;

/** Reads frames for one connection (y). */
public final class k_2 {
    public final p_2 y;

    public k_2(p_2 connection) {
        this.y = connection;
    }
}
