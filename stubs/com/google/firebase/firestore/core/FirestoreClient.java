// Stand-in for Cloud Firestore's client (com.google.firebase.firestore.core.FirestoreClient) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.local.Scheduler;
import com.google.firebase.firestore.remote.RemoteStore;

/** Ties the network side, the local database and the background jobs together. */
public class FirestoreClient {
    public RemoteStore remoteConnection;
    public SQLitePersistence persistence;
    public Scheduler gcScheduler;
    public Scheduler backfillScheduler;
}
