// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, okio.internal.ResourceFileSystem) that merged library code here refers to: only the members it calls.
package zip;

import okio.FileSystem;
import okio.Path;

/** The class loader whose resources are read, and the file system its roots live on. */
public final class ZipContext {
    public static final Path ROOT = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem systemFileSystem;

    public ZipContext(ClassLoader classLoader, FileSystem systemFileSystem) {
        this.classLoader = classLoader;
        this.systemFileSystem = systemFileSystem;
    }
}
