// Stand-in for Cloud Firestore's WriteStream (com.google.firebase.firestore.remote.WriteStream, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** The stream that sends writes. */
public final class G_2 extends b_2 {
}
