// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no registry serves it;
// written from the app's call sites (the older splash's SplashConfigUpdateListener).
package com.google.firebase.remoteconfig;

/** Listener for real-time config updates. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
