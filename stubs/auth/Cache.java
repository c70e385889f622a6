// Stand-in for Cloud Firestore's FirebaseAppCheckTokenProvider (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package auth;

/** Holds the last app-check token. */
public final class Cache {
    public String token;
}
