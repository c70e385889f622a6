// Stand-in for Cloud Firestore's FieldIndex (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package model;

import java.util.List;

/** A client-side index of a collection group: its id, the indexed field segments and its backfill state. */
public final class IndexEntry {
    /** The state of an index that was never backfilled. */
    public static final IndexState INITIAL = new IndexState(0, Offset.NONE);

    public final int indexId;
    public final String collectionId;
    public final List<Object> segments;
    public final IndexState state;

    public IndexEntry(int indexId, String collectionId, List<Object> segments, IndexState state) {
        this.indexId = indexId;
        this.collectionId = collectionId;
        this.segments = segments;
        this.state = state;
    }
}
