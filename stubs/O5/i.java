// Stand-in for Cloud Firestore's ConnectivityMonitor.NetworkStatus (com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

/** Whether the network is reachable. */
public enum i {
    UNREACHABLE,
    REACHABLE
}
