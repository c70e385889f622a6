// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, okio.internal.ZipFiles helpers) that merged library code here refers to: only the members it calls.
package zip;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import files.BufferReader;
import okio.Path;

public final class ZipUtils {
    private static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50;
    private static final Path ROOT = Path.get("/");

    private ZipUtils() {
    }

    public static String hex(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Reads one central-directory file header; the reader is left at the next header. */
    public static ZipEntry readEntry(BufferReader reader) throws IOException {
        int signature = reader.readInt();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + hex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + hex(signature));
        }
        // Version made by, version needed to extract.
        reader.skip(4);
        int flags = reader.readShort() & 0xffff;
        if ((flags & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + hex(flags));
        }
        int compressionMethod = reader.readShort() & 0xffff;
        // Last modified time and date.
        reader.skip(4);
        long crc = reader.readInt() & 0xffffffffL;
        long compressedSize = reader.readInt() & 0xffffffffL;
        long size = reader.readInt() & 0xffffffffL;
        int nameSize = reader.readShort() & 0xffff;
        int extraSize = reader.readShort() & 0xffff;
        int commentSize = reader.readShort() & 0xffff;
        // Disk number start, internal and external attributes.
        reader.skip(8);
        long offset = reader.readInt() & 0xffffffffL;
        String name = reader.readText(nameSize);
        if (name.indexOf('\u0000') != -1) {
            throw new IOException("bad zip: filename contains 0x00");
        }
        reader.skip(extraSize);
        reader.skip(commentSize);
        Path path = ROOT.resolve(name);
        return new ZipEntry(path, name.endsWith("/"), crc, compressedSize, size, compressionMethod, offset);
    }

    /** The entries by path, in the order they were read. */
    public static Map<Path, ZipEntry> buildIndex(List<ZipEntry> entries) {
        Map<Path, ZipEntry> index = new LinkedHashMap<>();
        for (ZipEntry entry : entries) {
            index.put(entry.path, entry);
        }
        return index;
    }
}
