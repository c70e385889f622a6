// Stand-in for Cloud Firestore's document cache (com.google.firebase.firestore.local.RemoteDocumentCache) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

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
}
