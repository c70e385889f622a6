// Stand-in for Cloud Firestore's MutationBatch (com.google.firebase.firestore.model.mutation.MutationBatch, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package M5;

import java.util.List;

/** A group of mutations written together; d holds them in order. */
public final class i {
    public final int batchId;
    public final List d;

    public i(int batchId, List mutations) {
        this.batchId = batchId;
        this.d = mutations;
    }
}
