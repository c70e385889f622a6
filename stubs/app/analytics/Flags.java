// Stand-in for play-services-measurement's flag registry (obfuscated, not served by any registry): only the members this app calls.
// Kept under the name the caller in this package uses.
package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every flag (FlagCache) that the measurement code declares; FlagCache refreshes them all at once.
 * A flag adds itself here when it is declared.
 */
public final class Flags {
    @SuppressWarnings("rawtypes")
    public static final List ALL = Collections.synchronizedList(new ArrayList<>());

    private Flags() {
    }
}
