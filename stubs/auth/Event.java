// Stand-in for Cloud Firestore's auth.User (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package auth;

/** Who the credentials belong to; DEFAULT is the unauthenticated user. */
public final class Event {
    public static final Event DEFAULT = new Event(null);

    public final String uid;

    public Event(String uid) {
        this.uid = uid;
    }
}
