// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): no registry serves it;
// written from the app's call sites. It records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Analytics entry point: logEvent is accepted and dropped. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    /** The consent types of the real API (setConsent's keys); the stand-in only names them. */
    public enum ConsentType {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }
}
