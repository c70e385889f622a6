// Stand-in for Cloud Firestore's TargetData (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.protobuf.ByteString;

/** What is known about one listened-to query: its id, last sequence number and resume token. */
public final class TargetData {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;
    public final Integer expectedCount;

    public TargetData(Object target, int targetId, long sequenceNumber, Object purpose,
                      SnapshotVersion snapshotVersion, SnapshotVersion lastLimboFreeSnapshotVersion,
                      ByteString resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }

    public TargetData withSequenceNumber(long sequenceNumber) {
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion,
                lastLimboFreeSnapshotVersion, resumeToken, expectedCount);
    }

    /** A copy with a new resume token and snapshot version; the expected count is cleared. */
    public TargetData withResumeToken(ByteString resumeToken, SnapshotVersion snapshotVersion) {
        return new TargetData(target, targetId, sequenceNumber, purpose, snapshotVersion,
                lastLimboFreeSnapshotVersion, resumeToken, null);
    }
}
