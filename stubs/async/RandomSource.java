// Stand-in for Cloud Firestore's util.Util random source (not served by any registry): only the members this app calls.
package async;

import java.security.SecureRandom;

/** The shared random number generator. */
public final class RandomSource {
    public static final SecureRandom random = new SecureRandom();

    private RandomSource() {
    }
}
