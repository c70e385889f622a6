// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no registry serves it;
// written from the app's call sites (app/dispatch/ActionDispatcher.kt builds these).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** A Remote Config failure. */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
