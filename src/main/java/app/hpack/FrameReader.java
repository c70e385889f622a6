/*
 * Reads a header block that continues across frames. It returns bytes from the current frame; when
 * that frame runs out, it skips padding and reads the next frame header, which must be type 9 on
 * the same stream id. It returns -1 once a frame with flag 0x4 has been fully read.
 */
package app.hpack;

import app.hpack.f_2;
import app.hpack.i;

import java.util.logging.Level;
import java.util.logging.Logger;

import yb.D_2;
import yb.F_2;
import yb.x_2;

public final class FrameReader implements D_2 {
    public final x_2 source;
    public int length;
    public byte  flags;
    public int streamId;
    public int bytesLeft;
    public short  padding;

    public FrameReader(x_2 source) {
        this.source = source;
    }

    @Override
    public final long D(yb.f_2 sink, long byteCount) {
        // Loops so that a zero-length continuation frame is skipped and the next header is read.
        while (bytesLeft == 0) {
            source.z(padding);
            padding = 0;
            if ((flags & 0x4) != 0) return -1; // Frame is complete.
            int previousStreamId = this.streamId;

            int length = i.a(source);
            this.bytesLeft = length;
            this.length = length;
            byte type = (byte) (source.e() & 0xff);
            this.flags = (byte) (source.e() & 0xff);

            Logger logger = i.a;
            if (logger.isLoggable(Level.FINE))
                logger.fine(f_2.a(true, streamId, length, type, flags));

            // Masking off the top bit leaves a 31-bit stream id.
            this.streamId = source.g() & 0x7fffffff;
            if (type != 9) {
                i.c("%s != TYPE_CONTINUATION", type);
                throw null;
            }
            if (streamId != previousStreamId) {
                i.c("TYPE_CONTINUATION streamId changed");
                throw null;
            }

        }

        // Reads at most what remains in this frame, so the next frame's header is never consumed
        // as data; for example, bytesLeft 5 with byteCount 100 reads up to 5 bytes.
        long read = source.D(sink, Math.min(byteCount, bytesLeft));
        if (read == -1) return -1;
        bytesLeft -= (int) read;
        return read;
    }

    @Override
    public final F_2 timeout() {
        return source.x.timeout();
    }

    @Override
    public final void close() {

    }
}
