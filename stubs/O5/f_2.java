// Stand-in for Cloud Firestore's AndroidConnectivityMonitor.NetworkReceiver (firebase-firestore, R8-renamed; not served by any registry): only the members this app calls.
package O5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Reports connectivity broadcasts to a callback. */
public final class f_2 extends BroadcastReceiver {
    private final Runnable onChange;

    public f_2(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onChange.run();
    }
}
