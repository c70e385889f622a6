// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no registry serves it;
// written from the app's call sites (the older splash's SplashConfigUpdateListener).
package com.google.firebase.remoteconfig;

import java.util.Set;

/** A real-time config update: the keys whose values changed. */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
