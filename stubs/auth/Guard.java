// Stand-in for Cloud Firestore's FirebaseAuthCredentialsProvider (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package auth;

import async.Subscriber;

/** Supplies the auth credentials and tells its listener when the user changes. */
public final class Guard {
    public Subscriber listener;
}
