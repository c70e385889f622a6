// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): no registry serves it;
// written from the app's call sites. The bucket is empty: listings hold nothing, downloads fail.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.util.Collections;

/** A path in the (empty) bucket. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String trimmed = pathString;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        if (trimmed.isEmpty()) {
            return this;
        }
        return new StorageReference(path.isEmpty() ? trimmed : path + "/" + trimmed);
    }

    /** The last segment of the path. */
    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** Completes at once with an empty listing. */
    public Task<ListResult> listAll() {
        return Tasks.forResult(new ListResult(Collections.<StorageReference>emptyList()));
    }

    /** Fails at once: the object does not exist. */
    public Task<Void> getFile(Uri destinationUri) {
        return Tasks.forException(new FileNotFoundException("Object does not exist at location: /" + path));
    }
}
