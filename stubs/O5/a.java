// Stand-in for Cloud Firestore's delayed-task body (com.google.firebase.firestore.util.AsyncQueue, R8-merged lambda) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** Runs the body of a delayed task. */
public final class a implements Runnable {
    private final Runnable body;

    public a(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
