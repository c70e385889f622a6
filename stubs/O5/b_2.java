// Stand-in for Cloud Firestore's AbstractStream (com.google.firebase.firestore.remote.AbstractStream, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

import io.grpc.Status;

/** A backend stream and its state. */
public class b_2 {
    public w_2 state = w_2.Initial;
    /** The status the stream was last closed with. */
    public Status closeStatus;
    /** Whether the next restart skips the backoff delay. */
    public boolean backoffInhibited;

    /** Whether the stream was started and not yet closed (isStarted). */
    public boolean d() {
        return state == w_2.Starting || state == w_2.Backoff || state == w_2.Open || state == w_2.Healthy;
    }

    /** Closes the stream and moves it to finalState (close). */
    public void a(w_2 finalState, Status status) {
        this.state = finalState;
        this.closeStatus = status;
    }

    /** Skips the backoff delay on the next restart (inhibitBackoff). */
    public void b() {
        backoffInhibited = true;
    }

    /** Stops the stream (stop). */
    public void stop() {
        if (d()) {
            a(w_2.Initial, Status.OK);
        }
    }
}
