// Stand-in for iZooto's NotificationDismissedReceiver (not served by any registry): only the members this app calls.
package com.izooto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationDismissedReceiver extends BroadcastReceiver {
    /** Class-init marker R8 kept from the receiver. */
    public static final int a = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
