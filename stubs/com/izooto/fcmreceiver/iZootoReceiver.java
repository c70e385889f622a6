// Stand-in for iZooto (com.izooto:android-sdk): no registry serves it; only the members this app calls.
// No push service is reached, so a received broadcast is only logged.
package com.izooto.fcmreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the push broadcasts. */
public class iZootoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        b(context, intent);
    }

    /** Handles one broadcast (the merged call site names it b). */
    public void b(Context context, Intent intent) {
        Log.d("iZooto", "Received " + (intent != null ? intent.getAction() : null));
    }
}
