// Stand-in for Cloud Firestore's TargetData (com.google.firebase.firestore.local.TargetData, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

import com.google.protobuf.ByteString;

/** What the local store keeps about one listened target. */
public final class F_2 {
    /** The target (target). */
    public final I5.A_2 a;
    /** The target id (targetId). */
    public final int b;
    /** The sequence number of the last use (sequenceNumber). */
    public final long c;
    /** Why it is listened to (purpose). */
    public final n_2 d;
    /** The latest snapshot version (snapshotVersion). */
    public final L5.n_2 e;
    /** The last snapshot version without limbo documents (lastLimboFreeSnapshotVersion). */
    public final L5.n_2 f;
    /** The resume token from the backend (resumeToken). */
    public final ByteString g;
    /** The expected document count, or null (expectedCount). */
    public final Integer h;

    /** A new target with no snapshot yet (the four-argument TargetData constructor). */
    public F_2(I5.A_2 target, int targetId, long sequenceNumber, n_2 purpose) {
        this(target, targetId, sequenceNumber, purpose, new L5.n_2(0, 0), new L5.n_2(0, 0), ByteString.EMPTY, null);
    }

    public F_2(I5.A_2 target, int targetId, long sequenceNumber, n_2 purpose, L5.n_2 snapshotVersion,
            L5.n_2 lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = lastLimboFreeSnapshotVersion;
        this.g = resumeToken;
        this.h = expectedCount;
    }
}
