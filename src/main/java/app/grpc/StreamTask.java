package app.grpc;

import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.Stream;

/**
 * Timer task of a backend stream. Kind 1 is the health check: a stream still open when it fires
 * has stayed up long enough and counts as healthy.
 */
public final class StreamTask implements Runnable {
    public final AbstractStream stream;
    public final int kind;

    public StreamTask(AbstractStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        stream.healthCheck = null;
        if (stream.state == Stream.State.Open) {
            stream.state = Stream.State.Healthy;
        }
    }
}
