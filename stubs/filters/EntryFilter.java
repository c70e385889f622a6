// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, ResourceFileSystem's keepPath) that merged library code here refers to: only the members it calls.
package filters;

import okio.Path;

public final class EntryFilter {
    private EntryFilter() {
    }

    /** Class files are not resources, so they are left out. */
    public static boolean keepPath(Path path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
