// Stand-in for Crashlytics' AnalyticsEventReceiver (not served by any registry): only the members this app calls.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEventReceived(String name, Bundle params);
}
