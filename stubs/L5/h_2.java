// Stand-in for Cloud Firestore's DocumentKey (com.google.firebase.firestore.model.DocumentKey, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

/** The path of one document, e.g. "collection/id". */
public final class h_2 {
    /** The empty set of keys that changed-key sets start from (emptyKeySet). */
    public static final y5.c_2 H = new y5.c_2();

    public final String path;

    public h_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && path.equals(((h_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
