// Stand-in for Cloud Firestore's mutation queue (com.google.firebase.firestore.local.MutationQueue) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.List;

/** The local write batches of one user that the backend has not acknowledged yet. */
public class MutationQueue {
    public final User user;
    public final List<MutationBatch> batches = new ArrayList<>();

    public MutationQueue(User user) {
        this.user = user;
    }

    public List<MutationBatch> allBatches() {
        return new ArrayList<>(batches);
    }
}
