// Stand-in for Cloud Firestore's LocalStore.writeLocally transaction body (R8-merged lambda) (firebase-firestore; not served by any registry): only the members this app calls.
package H9;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Queues the mutations as one new batch of the store's mutation queue and reports the documents they touch. */
public final class c_2 implements java.util.concurrent.Callable<K5.d_2> {
    private final K5.g_2 store;
    private final Set<?> keys;
    private final List<?> mutations;
    private final Timestamp localWriteTime;

    public c_2(K5.g_2 store, Set<?> keys, List<?> mutations, Timestamp localWriteTime) {
        this.store = store;
        this.keys = keys;
        this.mutations = mutations;
        this.localWriteTime = localWriteTime;
    }

    @Override
    public K5.d_2 call() {
        List batches = store.c.batches;
        int batchId = 1;
        for (Object b : batches) {
            if (b instanceof M5.i && ((M5.i) b).batchId >= batchId) {
                batchId = ((M5.i) b).batchId + 1;
            }
        }
        batches.add(new M5.i(batchId, new ArrayList<>(mutations)));
        Map<Object, Object> changes = new HashMap<>();
        for (Object key : keys) {
            changes.put(key, store.f.documents.get(key));
        }
        return new K5.d_2(batchId, changes);
    }
}
