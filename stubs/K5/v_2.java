// Stand-in for Cloud Firestore's local MutationQueue (com.google.firebase.firestore.local.MemoryMutationQueue, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/** The queued mutation batches of the current user and the last stream token of the write stream (f). */
public final class v_2 {
    /** The queued batches, oldest first. */
    public final List batches = new ArrayList();
    /** The last stream token (lastStreamToken). */
    public ByteString f = ByteString.EMPTY;
    /** The token as last saved by E(). */
    public ByteString savedToken = ByteString.EMPTY;
    /** Whether start() ran. */
    public boolean started;

    /** All queued batches, oldest first (getAllMutationBatches). */
    public List l() {
        return new ArrayList(batches);
    }

    /** Saves the current stream token (the write of setLastStreamToken). */
    public void E() {
        savedToken = f;
    }

    /** Starts the queue (start). */
    public void start() {
        started = true;
    }
}
