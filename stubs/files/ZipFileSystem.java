// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, the internal constructor of okio.ZipFileSystem) that merged library code here refers to: only the members it calls.
package files;

import java.util.Map;

import okio.FileSystem;
import okio.Path;
import zip.ZipEntry;

/** A zip archive read as a file system: where it is, the file system holding it and its entries. */
public final class ZipFileSystem {
    public final Path zipPath;
    public final FileSystem fileSystem;
    public final Map<Path, ZipEntry> entries;

    public ZipFileSystem(Path zipPath, FileSystem fileSystem, Map<Path, ZipEntry> entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
