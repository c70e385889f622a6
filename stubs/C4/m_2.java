// Stand-in for Cloud Firestore's RemoteStore (com.google.firebase.firestore.remote.RemoteStore, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package C4;

/** Runs the watch (N) and write (O) streams while the network is enabled (x); M tracks the online state. */
public final class m_2 {
    /** Whether the network is enabled (networkEnabled). */
    public boolean x;
    /** The online state tracker (onlineStateTracker). */
    public Object M = new O5.t_2();
    /** The watch stream (watchStream). */
    public Object N = new O5.F_2();
    /** The write stream (writeStream). */
    public Object O = new O5.G_2();

    /** Stops both streams (disableNetworkInternal). */
    public void d() {
        ((O5.F_2) N).stop();
        ((O5.G_2) O).stop();
    }

    /** Enables the network again (enableNetwork). */
    public void f() {
        x = true;
    }

    /** How often the write pipeline was asked for more batches while the network was on. */
    public int writePipelineFills;

    /** Asks the write stream for the next queued batches (fillWritePipeline); nothing is sent from this stand-in. */
    public void g() {
        if (x) {
            writePipelineFills++;
        }
    }
}
