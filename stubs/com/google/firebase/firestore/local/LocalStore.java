// Stand-in for Cloud Firestore's LocalStore (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import android.util.SparseArray;

import com.google.firebase.firestore.remote.TargetChange;

/** The local side of Firestore: persistence, the target and document caches and the views. */
public class LocalStore {
    /** Target data is written at least every five minutes of snapshot time. */
    private static final long RESUME_TOKEN_MAX_AGE_SECONDS = 5 * 60;

    public final Persistence persistence;
    public final SQLiteTargetCache targetCache;
    public final RemoteDocumentCache documentCache;
    public final LocalDocumentsView localDocuments;
    public final SparseArray<TargetData> queryDataByTarget = new SparseArray<>();

    public LocalStore(Persistence persistence, SQLiteTargetCache targetCache, RemoteDocumentCache documentCache,
                      LocalDocumentsView localDocuments) {
        this.persistence = persistence;
        this.targetCache = targetCache;
        this.documentCache = documentCache;
        this.localDocuments = localDocuments;
    }

    /**
     * Whether new target data must be written: when it had no resume token before (an empty one), when five
     * minutes of snapshot time passed, or when documents were added, modified or removed.
     */
    public static boolean shouldPersistTargetData(TargetData oldTargetData, TargetData newTargetData,
                                                  TargetChange change) {
        if (oldTargetData.resumeToken.isEmpty()) {
            return true;
        }
        long newSeconds = newTargetData.snapshotVersion.seconds;
        long oldSeconds = oldTargetData.snapshotVersion.seconds;
        if (newSeconds - oldSeconds >= RESUME_TOKEN_MAX_AGE_SECONDS) {
            return true;
        }
        if (change == null) {
            return false;
        }
        int changes = change.addedDocuments.size() + change.modifiedDocuments.size() + change.removedDocuments.size();
        return changes > 0;
    }
}
