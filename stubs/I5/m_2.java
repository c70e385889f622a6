// Stand-in for Cloud Firestore's FirestoreClient (com.google.firebase.firestore.core.FirestoreClient, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package I5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Writes documents; they are kept in memory for the process and each write completes at once. */
public final class m_2 {
    /** The sync engine, set once the client is initialized (syncEngine). */
    public z_2 g;
    private final Map<L5.h_2, L5.l_2> documents = new HashMap<>();

    /** Applies the writes in order; a failed precondition fails the task and leaves the rest unapplied. */
    public synchronized Task d(List mutations) {
        for (Object o : mutations) {
            M5.l_2 m = (M5.l_2) o;
            L5.l_2 current = documents.get(m.key);
            if (m.precondition != null && m.precondition.exists != null
                    && m.precondition.exists != (current != null)) {
                return Tasks.forException(new IllegalStateException("Precondition failed for " + m.key));
            }
            if (m.mask == null || current == null) {
                current = new L5.l_2();
                documents.put(m.key, current);
            }
            if (m.mask == null) {
                current.fields.putAll(m.value.fields);
            } else {
                for (Object p : m.mask.mask) {
                    L5.j path = (L5.j) p;
                    A6.l0_2 v = m.value.f(path);
                    if (v == null) {
                        current.fields.remove(path);
                    } else {
                        current.g(v, path);
                    }
                }
            }
        }
        return Tasks.forResult(null);
    }
}
