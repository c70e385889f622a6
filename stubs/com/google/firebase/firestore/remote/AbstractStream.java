// Stand-in for Cloud Firestore's stream base (com.google.firebase.firestore.remote.AbstractStream) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.ExponentialBackoff;

/** A backend stream: its state, its retry backoff and its pending health check timer. */
public class AbstractStream implements Stream {
    /** Time after opening before the stream counts as healthy. */
    public static final long healthCheckTimeoutMs = 10000L;

    public Stream.State state = Stream.State.Initial;
    public final ExponentialBackoff backoff = new ExponentialBackoff();
    public AsyncQueue.DelayedTask healthCheck;
    public final AsyncQueue queue;

    public AbstractStream(AsyncQueue queue) {
        this.queue = queue;
    }

    /** Receives the call's events for one stream. */
    public static class StreamObserver {
        public final AbstractStream stream;

        public StreamObserver(AbstractStream stream) {
            this.stream = stream;
        }
    }
}
