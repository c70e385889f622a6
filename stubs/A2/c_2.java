// Stand-in for Cloud Firestore's UserDataReader (com.google.firebase.firestore.UserDataReader, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package A2;

/** Turns app values into stored values. */
public final class c_2 {
    /** The stored value for input; null for a FieldValue sentinel, which stores nothing. */
    public A6.l0_2 P(Object input, b3.o_2 context) {
        if (input instanceof G5.k_2) {
            return null;
        }
        return new A6.l0_2(input);
    }
}
