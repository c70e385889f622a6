// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): no registry serves it;
// written from the app's call sites. It measures nothing: connections pass through unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** URL connection instrumentation; the stand-in returns what it is given. */
public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
