// Stand-in for Cloud Firestore's stream interface (com.google.firebase.firestore.remote.Stream) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

/** A stream to the backend; State is where it is in its life. */
public interface Stream {
    enum State {
        Initial,
        Starting,
        Open,
        Healthy,
        Error,
        Backoff
    }
}
