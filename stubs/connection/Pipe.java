// Stand-in for a non-public internal of OkHttp (okhttp3.internal.http2.Http2Connection, its writer and failConnection) that merged library code here refers to: only the members it calls.
package connection;

import java.io.IOException;

/** An HTTP/2 connection as its ping lambda sees it: the frame writer and the failure path. */
public final class Pipe {
    /** Writes frames; writes are serialized on this object. */
    public static final class Writer {
        /** The pings written so far: payload1 and payload2 of the last one. */
        public int lastPayload1;
        public int lastPayload2;
        public boolean lastAck;
        public boolean closed;

        public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
            if (closed) {
                throw new IOException("closed");
            }
            lastPayload1 = payload1;
            lastPayload2 = payload2;
            lastAck = ack;
        }
    }

    public final Writer writer = new Writer();
    /** The error the connection failed with, or null. */
    public IOException failure;

    public void failConnection(IOException e) {
        failure = e;
        writer.closed = true;
    }
}
