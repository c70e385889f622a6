// Stand-in for Cloud Firestore's remote store (com.google.firebase.firestore.remote.RemoteStore) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

import java.util.ArrayList;
import java.util.List;

/** The network side of Firestore: its streams, the datastore and the online state. */
public class RemoteStore {
    /** Holds the connectivity-monitor cleanup Runnable that shutdown runs once. */
    public Object cleanupHolder;
    public boolean networkEnabled;
    public Object datastore;
    public Object stateTracker;
    public final List<AbstractStream> streams = new ArrayList<>();

    /** Stops every open stream and returns it to the initial state. */
    public void stopStreams() {
        for (AbstractStream stream : streams) {
            if (stream.healthCheck != null) {
                stream.healthCheck.cancel();
                stream.healthCheck = null;
            }
            stream.state = Stream.State.Initial;
        }
    }
}
