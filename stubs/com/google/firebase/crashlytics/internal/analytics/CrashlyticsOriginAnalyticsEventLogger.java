// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (not served by any registry): only the members this app calls.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends Crashlytics' app-exception event ("_ae") to Analytics. */
public class CrashlyticsOriginAnalyticsEventLogger {
    private final FirebaseAnalytics analytics;

    public CrashlyticsOriginAnalyticsEventLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void logEvent(Bundle params) {
        analytics.logEvent("_ae", params);
    }
}
