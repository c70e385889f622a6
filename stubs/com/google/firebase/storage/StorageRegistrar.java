// Stand-in for Firebase Storage's component registrar (not served by any registry): only the members this app calls.
package com.google.firebase.storage;

/** Registers the FirebaseStorage component; a builds the instance for a component container. */
public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, Object container) {
        return FirebaseStorage.getInstance();
    }
}
