// Stand-in for iZooto's Util (R8-merged static helpers) (iZooto; not served by any registry): only the members this app calls.
package norrerio;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.net.URLDecoder;
import java.util.List;

/** Static helpers of iZooto's notification code. */
public final class C_2 {
    private C_2() {
    }

    /** Whether the app has a process in the foreground (isAppInForeground). */
    public static boolean p0(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && p.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Decodes URL-encoded text; text that does not decode is returned as it is. */
    public static String T(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** Logs an exception of the named class and method (handleExceptionOnce). */
    public static void x(Context context, String message, String className, String methodName) {
        Log.e("iZooto", className + "." + methodName + ": " + message);
    }
}
