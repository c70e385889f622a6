// Stand-in for Firebase Installations' FirebaseInstallationsApi (not served by any registry): only the members this app calls.
package com.google.firebase.installations;

/** The installation-id service; this app only passes it along. */
public interface FirebaseInstallationsApi {
}
