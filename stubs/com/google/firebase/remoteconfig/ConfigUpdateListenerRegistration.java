// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no registry serves it;
// written from the app's call sites (the older splash).
package com.google.firebase.remoteconfig;

/** Handle of an added ConfigUpdateListener. */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
