// Stand-in for Cloud Firestore's PatchMutation (com.google.firebase.firestore.model.mutation.PatchMutation,
// R8-renamed); a null mask means a set of the whole document (firebase-firestore; not served by any registry): only the members this app calls.
package M5;

import java.util.List;

/** A write to one document: values at the paths in mask, if precondition holds. */
public final class l_2 {
    public final L5.h_2 key;
    public final L5.l_2 value;
    public final f_2 mask;
    public final m_2 precondition;
    public final List transforms;

    public l_2(L5.h_2 key, L5.l_2 value, f_2 mask, m_2 precondition, List transforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
