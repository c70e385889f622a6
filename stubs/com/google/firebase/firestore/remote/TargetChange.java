// Stand-in for Cloud Firestore's TargetChange (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.TreeMap;

/** What changed for one target in a remote event. */
public final class TargetChange {
    public final ByteString resumeToken;
    public final boolean current;
    public final DocumentKeySet addedDocuments;
    public final DocumentKeySet modifiedDocuments;
    public final DocumentKeySet removedDocuments;

    public TargetChange(ByteString resumeToken, boolean current, DocumentKeySet addedDocuments,
                        DocumentKeySet modifiedDocuments, DocumentKeySet removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }

    /**
     * A sorted set of document keys; its iterator walks the keys of the backing map. (The library's
     * iterator is the entry-key iterator that app.analytics.CompositeIterator mode 1 is; this one is
     * the map's own key iterator, so this stand-in does not depend on that file.)
     */
    public static final class DocumentKeySet implements Iterable<DocumentKey> {
        private final TreeMap<DocumentKey, Object> map = new TreeMap<>();

        public DocumentKeySet insert(DocumentKey key) {
            map.put(key, null);
            return this;
        }

        public int size() {
            return map.size();
        }

        @Override
        public Iterator<DocumentKey> iterator() {
            return map.keySet().iterator();
        }
    }
}
