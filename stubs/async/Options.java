// Stand-in for Cloud Firestore's AsyncQueue (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The single worker thread on which a Firestore client runs its work. */
public final class Options {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
