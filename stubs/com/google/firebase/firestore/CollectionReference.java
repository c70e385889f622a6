// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): no registry serves it;
// written from the app's call sites. Documents are kept in memory for the process; tasks complete at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** A collection of documents. */
public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Stores data as a new document with a random id; the task completes with its reference. */
    public Task<DocumentReference> add(Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        DocumentReference ref = new DocumentReference(path + "/" + id);
        synchronized (firestore.documents) {
            firestore.documents.put(ref.getPath(), data);
        }
        return Tasks.forResult(ref);
    }
}
