// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): no registry serves it;
// written from the app's call sites. Documents are kept in memory for the process; tasks complete at once.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** The database: documents held in memory, by path. */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("collection/id") -> the data written there. */
    final Map<String, Object> documents = new HashMap<>();

    // What the client set-up (ensureClientConfigured) reads, under the R8 names the app's merged code uses:
    // a builds the component provider from the settings i; b is the app context, c the database, d the
    // persistence key, e and f the auth and app-check providers, j the lock, k the metadata provider.
    public java.util.function.Function<Object, Object> a = settings -> new client.Factory(settings);
    public android.content.Context b;
    public model.DatabaseId c = new model.DatabaseId("", "(default)");
    public String d = "[DEFAULT]";
    public auth.Guard e = new auth.Guard();
    public auth.Cache f = new auth.Cache();
    public final Object i = new Object();
    public final Object j = new Object();
    public app.rpc.ClientHeaders k;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
