// Stand-in for Cloud Firestore's SnapshotVersion (com.google.firebase.firestore.model.SnapshotVersion, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package L5;

/** A point in time of a snapshot, in seconds and nanoseconds. */
public final class n_2 {
    public final long seconds;
    public final int nanos;

    public n_2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
