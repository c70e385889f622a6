// Stand-in for OneSignal (com.onesignal:OneSignal): no registry serves it; written from the app's call
// sites. A no-op: no push service is reached.
package com.onesignal;

import android.content.Context;

/** Push SDK entry point. */
public final class OneSignal {
    private OneSignal() {
    }

    /** Does nothing. */
    public static void initWithContext(Context context, String appId) {
    }
}
