// Stand-in for Cloud Firestore's backend client (com.google.firebase.firestore.remote.Datastore) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

/** Talks to the backend through the channel its call provider builds. */
public class Datastore {
    public final GrpcCallProvider channelProvider;

    public Datastore(GrpcCallProvider channelProvider) {
        this.channelProvider = channelProvider;
    }
}
