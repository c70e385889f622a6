// Stand-in for a non-public internal of Okio (com.squareup.okio:okio, the String.toPath() it calls internally) that merged library code here refers to: only the members it calls.
package paths;

import okio.Path;

public final class PathParser {
    private PathParser() {
    }

    public static Path parse(String path) {
        return Path.get(path);
    }
}
