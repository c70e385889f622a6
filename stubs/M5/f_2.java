// Stand-in for Cloud Firestore's FieldMask (com.google.firebase.firestore.model.mutation.FieldMask, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package M5;

import java.util.Set;

/** The field paths a patch touches. */
public final class f_2 {
    public final Set mask;

    public f_2(Set mask) {
        this.mask = mask;
    }
}
