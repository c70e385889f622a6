// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): no registry serves it;
// written from the app's call sites. It measures nothing: the OkHttp call runs as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** OkHttp instrumentation; the stand-in runs the call unchanged. */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
