// Stand-in for a non-public internal of OkHttp (okhttp3.ConnectionListener, OkHttp 5 only) that merged library code here refers to: only the members it calls.
package httpclient;

/** Hears connection events; NONE records nothing. */
public class ConnectionEvents {
    public static final ConnectionEvents NONE = new ConnectionEvents();
}
