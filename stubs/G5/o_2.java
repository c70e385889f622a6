// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase.firestore.FirebaseFirestoreException, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** A failed Firestore operation with its status code. */
public class o_2 extends Exception {
    private final n_2 code;

    public o_2(String message, n_2 code) {
        super(message);
        this.code = code;
    }

    public n_2 getCode() {
        return code;
    }
}
