// Stand-in for Cloud Firestore's Util (com.google.firebase.firestore.util.Util, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package P5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public final class p_2 {
    public static final SecureRandom a = new SecureRandom();

    /** Turns a finished task into a void result, passing its failure on. */
    public static final Continuation<Object, Void> b = task -> {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            throw e != null ? e : new IllegalStateException("Task failed without an exception");
        }
        return null;
    };

    private p_2() {
    }
}
