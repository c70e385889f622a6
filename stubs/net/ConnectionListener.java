// Stand-in for a non-public internal of OkHttp (okhttp3.ConnectionListener, OkHttp 5 only) that merged library code here refers to: only the members it calls.
package net;

/** Hears connection events; this version records nothing. */
public abstract class ConnectionListener {
}
