// Stand-in for Cloud Firestore's AndroidConnectivityMonitor.DefaultNetworkCallback (firebase-firestore, R8-renamed; not served by any registry): only the members this app calls.
package O5;

import android.net.ConnectivityManager;
import android.net.Network;

/** Reports network changes of the default network to a callback. */
public final class e_2 extends ConnectivityManager.NetworkCallback {
    private final Runnable onChange;

    public e_2(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onAvailable(Network network) {
        onChange.run();
    }

    @Override
    public void onLost(Network network) {
        onChange.run();
    }
}
