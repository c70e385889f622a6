// Stand-in for Cloud Firestore's gRPC channel provider (com.google.firebase.firestore.remote.GrpcCallProvider) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

/** Owns the task that yields the gRPC channel once it has been built. */
public class GrpcCallProvider {
    /** Holds the channel task (a com.google.android.gms.tasks.Task of io.grpc.ManagedChannel). */
    public static final class ChannelHolder {
        public Object channelTask;
    }

    public final ChannelHolder channelHolder = new ChannelHolder();
}
