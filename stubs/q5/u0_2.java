// Stand-in for an R8-merged static class of library code (here: Cloud Firestore's Logger, com.google.firebase.firestore.util.Logger; firebase-firestore is not served by any registry): only the members this app calls.
package q5;

import android.util.Log;

/** Logs Firestore messages; level 1 is debug, 2 warn. */
public final class u0_2 {
    /** The lowest level that is logged (1 debug, 2 warn). */
    public static int level = 2;

    private u0_2() {
    }

    /** Logs String.format(format, args) under tag if level is enabled (doLog). */
    public static void h(int logLevel, String tag, String format, Object... args) {
        if (logLevel < level) {
            return;
        }
        String message = "(" + tag + "): " + String.format(format, args);
        if (logLevel >= 2) {
            Log.w("Firestore", message);
        } else {
            Log.d("Firestore", message);
        }
    }
}
