// Stand-in for Cloud Firestore's signed-in user (com.google.firebase.firestore.auth.User) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.auth;

/** The user whose data a queue or cache holds; a null uid is the unauthenticated user. */
public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof User && (uid == null ? ((User) other).uid == null : uid.equals(((User) other).uid));
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
