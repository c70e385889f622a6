// Stand-in for Cloud Firestore's FirebaseFirestoreException.Code (com.google.firebase.firestore.FirebaseFirestoreException.Code, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** The status codes of failed Firestore operations. */
public enum n_2 {
    OK,
    CANCELLED,
    UNKNOWN,
    INVALID_ARGUMENT,
    DEADLINE_EXCEEDED,
    NOT_FOUND,
    ALREADY_EXISTS,
    PERMISSION_DENIED,
    RESOURCE_EXHAUSTED,
    FAILED_PRECONDITION,
    ABORTED,
    OUT_OF_RANGE,
    UNIMPLEMENTED,
    INTERNAL,
    UNAVAILABLE,
    DATA_LOSS,
    UNAUTHENTICATED
}
