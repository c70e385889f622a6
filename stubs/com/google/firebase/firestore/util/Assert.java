// Stand-in for Cloud Firestore's internal assertions (com.google.firebase.firestore.util.Assert) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.util;

/** Internal consistency checks: a failed check is a bug, so it throws. */
public final class Assert {
    private Assert() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    /** Throws when the condition is false; the message is the format filled with args. */
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
