// Stand-in for Cloud Firestore's database object (com.google.firebase.firestore.FirebaseFirestore) as the
// R8-merged code in this app reads it (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** g turns app values into stored values; j holds the client that writes them. */
public final class FirestoreInstance {
    public final A2.c_2 g = new A2.c_2();
    public final U3.e_2 j = new U3.e_2();
}
