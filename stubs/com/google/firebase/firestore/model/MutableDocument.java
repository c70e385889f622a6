// Stand-in for Cloud Firestore's MutableDocument (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.model;

/**
 * A document as cached. documentType: 0 invalid, 1 found document, 2 no document, 3 unknown
 * document; documentState: 0 synced, 1 has local mutations, 2 has committed mutations.
 */
public final class MutableDocument {
    public final DocumentKey key;
    public int documentType;
    public int documentState;
    public SnapshotVersion version;
    public SnapshotVersion readTime;

    public MutableDocument(DocumentKey key, int documentType, SnapshotVersion version, SnapshotVersion readTime,
                           int documentState) {
        this.key = key;
        this.documentType = documentType;
        this.version = version;
        this.readTime = readTime;
        this.documentState = documentState;
    }

    public boolean isFoundDocument() {
        return documentType == 1;
    }

    public boolean hasPendingWrites() {
        return documentState == 1 || documentState == 2;
    }
}
