// Stand-in for Cloud Firestore's LocalStore (com.google.firebase.firestore.local.LocalStore, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.HashMap;
import java.util.Map;

/** The in-memory local store: queued mutations (c), target data by id (j_2) and the document references of targets (h). */
public final class g_2 {
    /** The mutation queue of the current user (mutationQueue). */
    public v_2 c = new v_2();
    /** The persistence layer (persistence). */
    public final z_2 a_3 = new z_2();
    /** Reads local documents (localDocuments). */
    public final LocalDocuments f = new LocalDocuments();
    /** The references of targets to documents: x by key, y by target (localViewReferences). */
    public final M1_2 h = new M1_2(new y5.c_2(), new y5.c_2());
    /** The target data by target id (queryDataByTarget). */
    public final SparseArray j_2 = new SparseArray();
    /** The target cache (targetCache). */
    public final TargetCache i = new TargetCache();
    /** Hands out target ids (targetIdGenerator): y is the next one. */
    public final TargetIdGenerator l = new TargetIdGenerator();
    /** The current user. */
    public H5.d_2 user;
    /** Whether the index manager was started. */
    public boolean indexManagerStarted;
    private final Map<H5.d_2, v_2> queuesByUser = new HashMap<>();

    /** Switches to the mutation queue of user (handleUserChange). */
    public void c(H5.d_2 newUser) {
        if (user != null) {
            queuesByUser.put(user, c);
        }
        v_2 queue = queuesByUser.get(newUser);
        c = queue != null ? queue : new v_2();
        user = newUser;
    }

    /**
     * Whether the updated target data must be written to the target cache (shouldPersistTargetData):
     * when no resume token was stored yet, when five minutes or more passed since the stored
     * snapshot, or when a change is given.
     */
    public static boolean d(F_2 oldTargetData, F_2 newTargetData, Object change) {
        if (oldTargetData.g == null || oldTargetData.g.isEmpty()) {
            return true;
        }
        long elapsedSeconds = newTargetData.e.seconds - oldTargetData.e.seconds;
        if (elapsedSeconds >= 300) {
            return true;
        }
        return change != null;
    }

    /** Reads the current documents of keys. */
    public static final class LocalDocuments {
        public final Map documents = new HashMap();

        /** The documents stored for keys, by key (getDocuments). */
        public Map A(y5.c_2 keys) {
            Map result = new HashMap();
            for (Object key : keys) {
                result.put(key, documents.get(key));
            }
            return result;
        }
    }

    /** Stores target data by target id. */
    public static final class TargetIdGenerator {
        public int y = 2;
    }

    public static final class TargetCache {
        public final SparseArray targets = new SparseArray();
        /** The highest target id (highestTargetId), the highest listen sequence number, the target count. */
        public int c;
        public long d;
        public int f;
        /** How often the metadata above was saved. */
        public int metadataWrites;

        /** Adds a target (addTargetData). */
        public void d(F_2 targetData) {
            targets.put(targetData.b, targetData);
        }

        /** Saves the metadata (writeMetadata). */
        public void f() {
            metadataWrites++;
        }

        /** Stores targetData (updateTargetData). */
        public void e(F_2 targetData) {
            targets.put(targetData.b, targetData);
        }
    }
}
