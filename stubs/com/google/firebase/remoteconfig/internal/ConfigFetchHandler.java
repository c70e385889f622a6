// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

/** Fetches config values from the backend; this app only passes it along. */
public class ConfigFetchHandler {
}
