// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, okio.internal.ZipEntry) that merged library code here refers to: only the members it calls.
package zip;

import okio.Path;

/** One central-directory entry of a zip: its path and where its local header starts. */
public final class ZipEntry {
    public final Path path;
    public final boolean isDirectory;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final long offset;

    public ZipEntry(Path path, boolean isDirectory, long crc, long compressedSize, long size, int compressionMethod,
                    long offset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.offset = offset;
    }
}
