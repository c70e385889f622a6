// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, the little-endian BufferedSource reads of okio.internal.ZipFiles) that merged library code here refers to: only the members it calls.
package files;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Reads the little-endian fields of zip records from a source. */
public final class BufferReader implements Closeable {
    private final BufferedSource source;

    public BufferReader(Source source) {
        this.source = Okio.buffer(source);
    }

    public int readInt() throws IOException {
        return source.readIntLe();
    }

    public short readShort() throws IOException {
        return source.readShortLe();
    }

    public long readLong() throws IOException {
        return source.readLongLe();
    }

    public void skip(long byteCount) throws IOException {
        source.skip(byteCount);
    }

    public String readText(int byteCount) throws IOException {
        return source.readUtf8(byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
