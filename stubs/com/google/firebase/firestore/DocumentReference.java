// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): no registry serves it;
// written from the app's call sites. Documents are kept in memory for the process; tasks complete at once.
package com.google.firebase.firestore;

/** One document, named by its path. */
public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }
}
