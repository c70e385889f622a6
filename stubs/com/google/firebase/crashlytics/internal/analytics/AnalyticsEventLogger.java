// Stand-in for Crashlytics' AnalyticsEventLogger (not served by any registry): only the members this app calls.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    /** Logs the app-exception event and waits (briefly) until Analytics has seen it. */
    void logEventAndWait(Bundle params);
}
