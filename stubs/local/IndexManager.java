// Stand-in for Cloud Firestore's SQLiteIndexManager (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

import collections.Batch;
import model.Document;
import model.IndexEntry;
import model.Key;
import model.Offset;

/** The client-side indexes, queued by how long ago each was backfilled. */
public final class IndexManager {
    public final Store db;
    public final String uid;
    public boolean started;
    public long sequenceNumber;
    public final Queue<IndexEntry> queue =
            new PriorityQueue<>(10, (left, right) -> Long.compare(left.state.sequenceNumber, right.state.sequenceNumber));
    private final Map<Integer, IndexEntry> indexes = new HashMap<>();

    public IndexManager(Store db, String uid) {
        this.db = db;
        this.uid = uid;
    }

    /** The indexes of a collection group. */
    public Collection<IndexEntry> getIndexes(String collectionGroup) {
        List<IndexEntry> result = new ArrayList<>();
        for (IndexEntry index : indexes.values()) {
            if (index.collectionId.equals(collectionGroup)) {
                result.add(index);
            }
        }
        return result;
    }

    /** The smallest offset any of the indexes has reached. */
    public static Offset getMinOffset(Collection<IndexEntry> indexes) {
        Offset min = null;
        for (IndexEntry index : indexes) {
            if (min == null || index.state.offset.compareTo(min) < 0) {
                min = index.state.offset;
            }
        }
        return min == null ? Offset.NONE : min;
    }

    /** Writes an index entry row for each document under each index of its collection group. */
    public void updateIndexEntries(Batch documents) {
        for (Map.Entry<Key, Document> entry : documents) {
            List<String> segments = entry.getKey().path.segments;
            String collectionGroup = segments.size() >= 2 ? segments.get(segments.size() - 2) : "";
            for (IndexEntry index : getIndexes(collectionGroup)) {
                db.execute("INSERT OR REPLACE INTO index_entries (index_id, uid, document_key) VALUES(?, ?, ?)",
                        new Object[] {index.indexId, uid, entry.getKey().path.canonicalString()});
            }
        }
    }

    /** Replaces the index (matched by id) in memory and in the queue. */
    public void updateIndex(IndexEntry index) {
        IndexEntry previous = indexes.put(index.indexId, index);
        if (previous != null) {
            queue.remove(previous);
        }
        queue.add(index);
    }
}
