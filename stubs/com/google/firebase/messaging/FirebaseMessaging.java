// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no registry serves it;
// written from the app's call sites, where only the type is named. No messages arrive.
package com.google.firebase.messaging;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;

/** Messaging entry point. */
public class FirebaseMessaging {
    private static Store store;

    public final FirebaseApp firebaseApp;
    public final Context context;
    public final Metadata metadata;
    /** The executor that token requests run on (the merged call site names it f). */
    public final Executor f = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
        this(FirebaseApp.getInstance());
    }

    FirebaseMessaging(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.context = firebaseApp.getApplicationContext();
        this.metadata = new Metadata(context);
    }

    /** The token store shared by the process. */
    public static synchronized Store getStore(Context context) {
        if (store == null) {
            store = new Store(context);
        }
        return store;
    }

    /** The subtype that tokens of this app are stored under: "" for the default app. */
    public String getSubtype() {
        return "[DEFAULT]".equals(firebaseApp.getName()) ? "" : firebaseApp.getName();
    }

    /** The registration token; no messaging service is reachable, so this always fails. */
    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
