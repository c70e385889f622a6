// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): no registry serves it;
// written from the app's call sites. It records nothing.
package com.google.firebase.crashlytics;

/** Crashlytics entry point; only its instance is asked for. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
