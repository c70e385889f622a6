// Stand-in for Cloud Firestore's LocalDocumentsView (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The documents as the app sees them: remote state plus local writes (none kept here). */
public class LocalDocumentsView {
    /** The changed documents as views; keys whose existence flipped are listed in existenceChanged. */
    public Map<DocumentKey, MutableDocument> computeViews(Map<DocumentKey, MutableDocument> docs,
                                                          Set<DocumentKey> existenceChanged) {
        return new HashMap<>(docs);
    }
}
