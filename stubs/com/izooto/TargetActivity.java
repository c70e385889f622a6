// Stand-in for iZooto's TargetActivity (iZooto; not served by any registry): only the members this app calls.
package com.izooto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the app for a clicked notification; V is the context it was started from. */
public class TargetActivity extends Activity {
    /** Log tag. */
    public static final String W = "TargetActivity";
    /** The intent this screen opens. */
    public Intent x;

    /** Set once a deep link has been handled, so the hybrid path does not open the app again. */
    public static boolean Y;
    public Context V;

    /** Whether the app has a launch activity to open (isAppInstalled-like check for this package). */
    public static boolean c(Context context) {
        return context != null
                && context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) != null;
    }

    /** Opens the app's launch activity. */
    public static void a(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
