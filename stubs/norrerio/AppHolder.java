// Stand-in for iZooto's iZooto entry point (under the name this app's merged code uses) (not served by any registry): only the members this app calls.
package norrerio;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class AppHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Opens the given intent (or the app's launch activity when it is null). */
    public static void launch(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        Intent target = intent != null ? intent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (target != null) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(target);
        }
    }
}
