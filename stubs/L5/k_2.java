// Stand-in for Cloud Firestore's Document (com.google.firebase.firestore.model.Document, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

/** A stored document: its key and its fields. */
public final class k_2 {
    public final h_2 key;
    public final l_2 e;

    public k_2(h_2 key, l_2 data) {
        this.key = key;
        this.e = data;
    }
}
