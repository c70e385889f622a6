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
