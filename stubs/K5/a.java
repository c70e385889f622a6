// Stand-in for Cloud Firestore's DocumentReference of the local store (com.google.firebase.firestore.local.DocumentReference, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** Says that the target with the given id refers to the document key. */
public final class a {
    public final L5.h_2 key;
    public final int targetId;

    public a(L5.h_2 key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a && ((a) o).targetId == targetId && ((a) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + targetId;
    }
}
