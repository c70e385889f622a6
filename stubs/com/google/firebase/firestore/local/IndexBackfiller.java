// Stand-in for Cloud Firestore's index backfiller (com.google.firebase.firestore.local.IndexBackfiller) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

/** Fills field indexes in the background, one round every delayMs. */
public class IndexBackfiller {
    public static long delayMs = 60000L;
    public final SQLitePersistence persistence;

    public IndexBackfiller(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    /** Writes the index entries still missing and returns how many documents it indexed. */
    public int backfill() {
        // This stand-in keeps no field indexes, so there is never anything to write.
        return 0;
    }
}
