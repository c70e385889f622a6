// Stand-in for Cloud Firestore's Datastore (com.google.firebase.firestore.remote.Datastore, R8-renamed) (firebase-firestore; not served by any registry): only the members this app calls.
package O5;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The backend response headers that are logged (WHITE_LISTED_HEADERS), lower case. */
public final class j {
    public static final Set<String> d = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "date", "x-google-backends", "x-google-netmon-label", "x-google-service",
            "x-google-gfe-request-trace")));

    private j() {
    }
}
