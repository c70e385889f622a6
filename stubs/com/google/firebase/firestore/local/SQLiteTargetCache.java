// Stand-in for Cloud Firestore's SQLiteTargetCache (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import android.content.ContentValues;

import com.google.firebase.firestore.model.SnapshotVersion;

/** The targets table and the target_globals row (last remote snapshot version). */
public class SQLiteTargetCache {
    public final SQLitePersistence persistence;
    public SnapshotVersion lastRemoteSnapshotVersion = SnapshotVersion.NONE;

    public SQLiteTargetCache(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    public SnapshotVersion currentSnapshotVersion() {
        return lastRemoteSnapshotVersion;
    }

    public void updateTargetData(TargetData targetData) {
        ContentValues values = new ContentValues();
        values.put("target_id", targetData.targetId);
        values.put("last_listen_sequence_number", targetData.sequenceNumber);
        values.put("snapshot_version_seconds", targetData.snapshotVersion.seconds);
        values.put("snapshot_version_nanos", targetData.snapshotVersion.nanoseconds);
        persistence.database.replace("targets", null, values);
    }

    public void writeMetadata() {
        persistence.execute("UPDATE target_globals SET last_remote_snapshot_version_seconds = ?,"
                        + " last_remote_snapshot_version_nanos = ?",
                lastRemoteSnapshotVersion.seconds, lastRemoteSnapshotVersion.nanoseconds);
    }
}
