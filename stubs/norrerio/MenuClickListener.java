// Stand-in for iZooto's NotificationEventManager (under the name this app's merged code uses) (not served by any registry): only the members this app calls.
package norrerio;

import android.content.Context;
import android.util.Log;

import payloads.PushPayload;

public final class MenuClickListener {
    /** Handles a received payload: logs it for the app's notification flow. */
    public static void process(Context context, PushPayload payload) {
        if (context == null || payload == null) {
            return;
        }
        Log.d("iZooto", "payload " + payload.id);
    }
}
