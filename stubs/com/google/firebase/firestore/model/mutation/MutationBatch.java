// Stand-in for Cloud Firestore's batch of local writes (com.google.firebase.firestore.model.mutation.MutationBatch) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.model.mutation;

import java.util.HashSet;
import java.util.Set;

/** One batch of local writes: its id and the keys of the documents it changes. */
public final class MutationBatch {
    public final int batchId;
    private final Set<Object> documentKeys;

    public MutationBatch(int batchId, Set<Object> documentKeys) {
        this.batchId = batchId;
        this.documentKeys = documentKeys;
    }

    public Set<Object> keys() {
        return new HashSet<>(documentKeys);
    }
}
