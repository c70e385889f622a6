// Stand-in for Cloud Firestore's document cache (com.google.firebase.firestore.local.RemoteDocumentCache) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Documents as last read from the backend, by key. */
public class RemoteDocumentCache {
    public final Map<Object, Object> documents = new HashMap<>();

    /** The cached documents for the given keys; a key with no document maps to null. */
    public Map<Object, Object> lookupAll(Iterable<?> keys) {
        Map<Object, Object> result = new HashMap<>();
        for (Object key : keys) {
            result.put(key, documents.get(key));
        }
        return result;
    }

    /** The cached documents for the given keys; a key with no document maps to an invalid document. */
    public Map<DocumentKey, MutableDocument> getAll(Iterable<DocumentKey> keys) {
        Map<DocumentKey, MutableDocument> result = new HashMap<>();
        for (DocumentKey key : keys) {
            Object document = documents.get(key);
            result.put(key, document != null ? (MutableDocument) document
                    : new MutableDocument(key, 0, SnapshotVersion.NONE, SnapshotVersion.NONE, 0));
        }
        return result;
    }

    /** Stores the document, stamped with the time it was read. */
    public void add(MutableDocument document, SnapshotVersion readTime) {
        if (SnapshotVersion.NONE.equals(readTime)) {
            throw new IllegalArgumentException("Cannot add document to the RemoteDocumentCache with a read time of zero");
        }
        document.readTime = readTime;
        documents.put(document.key, document);
    }

    public void removeAll(Collection<DocumentKey> keys) {
        for (DocumentKey key : keys) {
            documents.remove(key);
        }
    }
}
