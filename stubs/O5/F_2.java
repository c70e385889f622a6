// Stand-in for Cloud Firestore's WatchStream (com.google.firebase.firestore.remote.WatchStream, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** The stream that listens to targets. */
public final class F_2 extends b_2 {
}
