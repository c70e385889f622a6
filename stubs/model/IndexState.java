// Stand-in for Cloud Firestore's FieldIndex.IndexState (not served by any registry): only the members this app calls.
package model;

/** When an index was last backfilled (a sequence number) and up to which offset. */
public final class IndexState {
    public final long sequenceNumber;
    public final Offset offset;

    public IndexState(long sequenceNumber, Offset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
