// Stand-in for Cloud Firestore's ReferenceDelegate (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

/** Tracks which documents are still referenced, for garbage collection. */
public interface ReferenceDelegate {
    long getCurrentSequenceNumber();

    void updateLimboDocument(DocumentKey key);
}
