// Stand-in for Cloud Firestore's Executors (com.google.firebase.firestore.util.Executors, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

import java.util.concurrent.Executor;

public final class l_2 {
    /** Runs each command at once on the calling thread. */
    public static final Executor a = Runnable::run;

    private l_2() {
    }
}
