// Stand-in for a Cloud Firestore (not served by any registry) SQLiteDocumentOverlayCache row lambda, merged under this name: only the members this app calls.
package local;

import android.database.Cursor;

import java.util.Map;

import async.Collector;
import sqlstore.Transaction;

/** Reads one overlay row, remembering the last (batch id, collection path, document id) it saw. */
public final class OverlayReader {
    public final Transaction overlays;
    public final int[] lastBatchId;
    public final String[] lastCollectionPath;
    public final String[] lastDocumentId;
    public final Collector collector;
    public final Map result;

    public OverlayReader(Transaction overlays, int[] lastBatchId, String[] lastCollectionPath, String[] lastDocumentId,
            Collector collector, Map result) {
        this.overlays = overlays;
        this.lastBatchId = lastBatchId;
        this.lastCollectionPath = lastCollectionPath;
        this.lastDocumentId = lastDocumentId;
        this.collector = collector;
        this.result = result;
    }

    public void accept(Cursor row) {
        lastBatchId[0] = row.getInt(1);
        lastCollectionPath[0] = row.getString(2);
        lastDocumentId[0] = row.getString(3);
        overlays.processOverlay(collector, result, row);
    }
}
