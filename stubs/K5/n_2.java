// Stand-in for Cloud Firestore's QueryPurpose (com.google.firebase.firestore.local.QueryPurpose, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** Why a target is listened to. */
public enum n_2 {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    EXISTENCE_FILTER_MISMATCH_BLOOM,
    LIMBO_RESOLUTION
}
