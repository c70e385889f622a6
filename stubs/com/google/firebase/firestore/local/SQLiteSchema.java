// Stand-in for Cloud Firestore's schema migrations (com.google.firebase.firestore.local.SQLiteSchema) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

/** Brings the local database up to date; store is the persistence it migrates. */
public class SQLiteSchema {
    public final Object store;

    public SQLiteSchema(Object store) {
        this.store = store;
    }
}
