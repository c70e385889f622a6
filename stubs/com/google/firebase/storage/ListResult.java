// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): no registry serves it;
// written from the app's call sites.
package com.google.firebase.storage;

import java.util.List;

/** Result of StorageReference.listAll. */
public final class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
