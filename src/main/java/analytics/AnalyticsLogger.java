package analytics;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics helper of the app's screens. logText copies the hashtag text a share button acted
 * on; logEvent, handleBack and track record a back press as an analytics event named by action,
 * with the interstitial placement it belongs to as a parameter.
 */
public final class AnalyticsLogger {
    public static final String TAG = "AnalyticsLogger";

    public AnalyticsLogger() {
    }

    /**
     * The hashtag screen's buttons hand over the hashtags they act on: they are put on the
     * clipboard (for pasting into the app the button opens next) and the copy is announced.
     */
    public static void logText(Context context, String text) {
        Log.d(TAG, context.getClass().getSimpleName() + ": " + text);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        }
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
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

    /** The Twitter screen's name for the same back-press record. */
    public static void showInterstitial(Activity activity, String placement, String action) {
        logEvent(activity, placement, action);
    }
}
