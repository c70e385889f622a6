// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.ErrorCode) that merged library code here refers to: only the members it calls.
package ob;

/** HTTP/2 error codes used to close a stream. */
public enum b_2 {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    REFUSED_STREAM,
    CANCEL
}
