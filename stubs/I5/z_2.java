// Stand-in for Cloud Firestore's SyncEngine (com.google.firebase.firestore.core.SyncEngine, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package I5;

import java.util.HashMap;

/** Ties the local store (y) to the remote store (H) for the current user (R). */
public final class z_2 {
    /** The current user (currentUser). */
    public Object R;
    /** Pending waitForPendingWrites tasks by batch id (pendingWritesCallbacks). */
    public Object N = new HashMap();
    /** The local store (localStore). */
    public Object y;
    /** The remote store (remoteStore). */
    public Object H;
    /** The documents last handed over by b(). */
    public Object changedDocuments;

    public z_2(Object localStore, Object remoteStore, Object currentUser) {
        this.y = localStore;
        this.H = remoteStore;
        this.R = currentUser;
    }

    /** Takes the changed documents and the remote event that caused them (emitNewSnapsAndNotifyLocalStore). */
    public void b(Object changes, Object remoteEvent) {
        this.changedDocuments = changes;
    }

    /** Write tasks by user, then by batch id (mutationUserCallbacks). */
    public Object M = new HashMap();

    /** Checks that the engine is wired to its local store before method runs (assertCallback). */
    public void a(String method) {
        if (y == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }
}
