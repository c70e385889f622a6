// Stand-in for Cloud Firestore's index manager (com.google.firebase.firestore.local.IndexManager) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.User;

/** The field indexes of one user. */
public class IndexManager {
    public final User user;

    public IndexManager(User user) {
        this.user = user;
    }
}
