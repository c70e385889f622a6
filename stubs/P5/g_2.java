// Stand-in for Cloud Firestore's ThrottledForwardingExecutor (com.google.firebase.firestore.util.ThrottledForwardingExecutor, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

import java.util.concurrent.Semaphore;

/** Limits how many tasks run at once: each running task holds a permit of x. */
public final class g_2 {
    public final Semaphore x;

    public g_2(int maximumConcurrency) {
        this.x = new Semaphore(maximumConcurrency);
    }
}
