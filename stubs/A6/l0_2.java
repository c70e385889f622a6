// Stand-in for Cloud Firestore's field value (com.google.firestore.v1.Value, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package A6;

/** One stored field value. */
public final class l0_2 {
    public final Object value;

    public l0_2(Object value) {
        this.value = value;
    }
}
