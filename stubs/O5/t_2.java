// Stand-in for Cloud Firestore's OnlineStateTracker (com.google.firebase.firestore.remote.OnlineStateTracker, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** The online state as R8 unboxed it: 1 unknown, 2 online, 3 offline (a_3). */
public final class t_2 {
    public int a_3 = 1;

    /** Sets the online state (updateState). */
    public void c(int onlineState) {
        this.a_3 = onlineState;
    }
}
