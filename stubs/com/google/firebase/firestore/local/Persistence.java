// Stand-in for Cloud Firestore's Persistence (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

public abstract class Persistence {
    public abstract ReferenceDelegate getReferenceDelegate();
}
