// Stand-in for Cloud Firestore's credential change Listener (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package async;

/** Told when the signed-in user or app-check token changes. */
public interface Subscriber {
    void onEvent(auth.Event event);
}
