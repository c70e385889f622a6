// Stand-in for Cloud Firestore's background job scheduler (com.google.firebase.firestore.local.Scheduler) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

/** A repeating background job (garbage collection, index backfill). */
public interface Scheduler {
    void stop();
}
