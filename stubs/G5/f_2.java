// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore.DocumentReference, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package G5;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/** One document: a is its key, b the database. */
public final class f_2 {
    public final L5.h_2 a;
    public final FirestoreInstance b;

    public f_2(L5.h_2 key, FirestoreInstance firestore) {
        this.a = key;
        this.b = firestore;
    }

    /** Replaces the document's fields with data (set). */
    public Task b(Map data) {
        L5.l_2 values = new L5.l_2();
        for (Object entry : data.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            L5.j path = j.a((String) e.getKey()).a_3;
            A6.l0_2 parsed = b.g.P(P5.k_2.b(e.getValue(), P5.j.d), new b3.o_2(0, new A0.t_2(0, 0), path, false));
            if (parsed != null) {
                values.g(parsed, path);
            }
        }
        M5.l_2 mutation = new M5.l_2(a, values, null, new M5.m_2(null, null), Collections.emptyList());
        synchronized (b.j) {
            b.j.t();
            return ((I5.m_2) b.j.H).d(Collections.singletonList(mutation));
        }
    }
}
