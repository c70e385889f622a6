package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics helper of the app's screens. logText records the hashtag text a share button acted
 * on; logEvent, handleBack and track record a back press as an analytics event named by action,
 * with the interstitial placement it belongs to as a parameter.
 */
public final class AnalyticsLogger {
    public static final String TAG = "AnalyticsLogger";

    public AnalyticsLogger() {
    }

    public static void logText(Context context, String text) {
        Log.d(TAG, context.getClass().getSimpleName() + ": " + text);
    }

    public static void logEvent(Context context, String placement, String action) {
        Bundle params = new Bundle();
        params.putString("placement", placement);
        FirebaseAnalytics.getInstance(context).logEvent(action, params);
    }

    public static void handleBack(Activity activity, String placement, String action) {
        logEvent(activity, placement, action);
    }

    public static void track(Activity activity, String placement, String action) {
        logEvent(activity, placement, action);
    }
}
