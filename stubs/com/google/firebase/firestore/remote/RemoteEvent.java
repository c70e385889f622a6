// Stand-in for Cloud Firestore's RemoteEvent (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.Map;
import java.util.Set;

/** One batch of changes from the watch stream, at one snapshot version. */
public final class RemoteEvent {
    public final SnapshotVersion snapshotVersion;
    public final Map<Integer, TargetChange> targetChanges;
    public final Map<Integer, Object> targetMismatches;
    public final Map<DocumentKey, MutableDocument> documentUpdates;
    public final Set<DocumentKey> limboDocuments;

    public RemoteEvent(SnapshotVersion snapshotVersion, Map<Integer, TargetChange> targetChanges,
                       Map<Integer, Object> targetMismatches, Map<DocumentKey, MutableDocument> documentUpdates,
                       Set<DocumentKey> limboDocuments) {
        this.snapshotVersion = snapshotVersion;
        this.targetChanges = targetChanges;
        this.targetMismatches = targetMismatches;
        this.documentUpdates = documentUpdates;
        this.limboDocuments = limboDocuments;
    }
}
