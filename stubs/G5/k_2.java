// Stand-in for Cloud Firestore's FieldValue sentinel (com.google.firebase.firestore.FieldValue, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

/** A special value that changes a field instead of storing a value in it. */
public abstract class k_2 {
}
