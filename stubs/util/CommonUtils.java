// Stand-in for Firebase Crashlytics' CommonUtils (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Closes the closeable (null is skipped); a failure to close is only logged. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
