// Stand-in for Cloud Firestore's public FieldPath (com.google.firebase.firestore.FieldPath, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** A field name as the app passes it. */
public final class j {
    public final L5.j a_3;

    private j(L5.j path) {
        this.a_3 = path;
    }

    /** The path of a dotted field name; empty segments are refused. */
    public static j a(String fieldPath) {
        if (fieldPath == null || fieldPath.isEmpty() || fieldPath.startsWith(".") || fieldPath.endsWith(".")
                || fieldPath.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + fieldPath
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new j(L5.j.of(fieldPath));
    }
}
