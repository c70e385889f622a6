// Stand-in for Cloud Firestore's LocalDocumentsView result (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package local;

import collections.Batch;

/** Documents read for backfilling and the largest mutation batch applied to them (-1 for none). */
public final class BatchResult {
    public final int batchId;
    public final Batch documents;

    private BatchResult(int batchId, Batch documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static BatchResult of(int batchId, Batch documents) {
        return new BatchResult(batchId, documents);
    }
}
