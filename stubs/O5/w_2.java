// Stand-in for Cloud Firestore's Stream.State (com.google.firebase.firestore.remote.Stream.State, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** The states of a backend stream. */
public enum w_2 {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
