// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore.DocumentSnapshot, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** A document as read: a is the database, b the key, c the document or null when none exists. */
public final class g_2 {
    public final FirestoreInstance a;
    public final L5.h_2 b;
    public final L5.k_2 c;

    public g_2(FirestoreInstance firestore, L5.h_2 key, L5.k_2 document) {
        this.a = firestore;
        this.b = key;
        this.c = document;
    }
}
