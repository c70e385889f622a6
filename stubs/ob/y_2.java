// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.Http2Stream) that merged library code here refers to: only the members it calls.
package ob;

import java.io.IOException;

/** One HTTP/2 stream: e is the window it may still write, errorCode is set once it is closed. */
public final class y_2 {
    public long e;
    public b_2 errorCode;
    public IOException errorException;

    /** Closes the stream with the given error code and cause. */
    public void c(b_2 code, IOException cause) throws IOException {
        synchronized (this) {
            if (errorCode != null) {
                return;
            }
            errorCode = code;
            errorException = cause;
            notifyAll();
        }
    }
}
