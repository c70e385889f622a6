// Stand-in for Cloud Firestore's LocalStore start lambdas (com.google.firebase.firestore.local.LocalStore, R8-merged lambda) (firebase-firestore; not served by any registry): only the members this app calls.
package K5;

/** Starts, in a persistence transaction, the index manager (kind 0) or the mutation queue (kind 1) of a local store. */
public final class e_2 implements Runnable {
    private final g_2 localStore;
    private final int kind;

    public e_2(g_2 localStore, int kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            localStore.indexManagerStarted = true;
        } else {
            localStore.c.start();
        }
    }
}
