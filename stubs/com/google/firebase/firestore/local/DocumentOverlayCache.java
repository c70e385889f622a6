// Stand-in for Cloud Firestore's overlay cache (com.google.firebase.firestore.local.DocumentOverlayCache) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.auth.User;

import java.util.HashMap;
import java.util.Map;

/** The local overlays of one user: document key -> the document as local writes leave it. */
public class DocumentOverlayCache {
    public final User user;
    public final Map<Object, Object> overlays = new HashMap<>();

    public DocumentOverlayCache(User user) {
        this.user = user;
    }
}
