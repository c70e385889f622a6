// Stand-in for a non-public internal of OkHttp (okhttp3.internal.connection.ConnectPlan, OkHttp 5) that merged library code here refers to: only the members it calls.
package connection;

/** One attempt to connect a route; the call keeps the attempts it may have to cancel. */
public class ConnectPlan {
}
