// Stand-in for Cloud Firestore's util.Assert (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package tools;

/** Internal consistency checks. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
