// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): no registry serves it;
// written from the app's call sites. The bucket is empty: listings hold nothing, downloads fail.
package com.google.firebase.storage;

/** Storage entry point. */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
