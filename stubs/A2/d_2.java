// Stand-in for Cloud Firestore's UserDataWriter (com.google.firebase.firestore.UserDataWriter, R8-renamed;
// kind is the R8 merge tag) (firebase-firestore; not served by any registry): only the members this app calls.
package A2;

/** Turns stored values back into app values. */
public final class d_2 {
    public final int kind;
    public final Object firestore;

    public d_2(int kind, Object firestore) {
        this.kind = kind;
        this.firestore = firestore;
    }

    public Object d(A6.l0_2 value) {
        return value == null ? null : value.value;
    }
}
