// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig.internal;

/** Keeps fetch and realtime metadata; this app only passes it along. */
public class ConfigMetadataClient {
}
