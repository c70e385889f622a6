// Stand-in for Cloud Firestore's ComponentProvider (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package client;

/** Builds the parts of a client (local store, remote store, sync engine) for the given settings. */
public class Factory {
    public final Object settings;

    public Factory(Object settings) {
        this.settings = settings;
    }
}
