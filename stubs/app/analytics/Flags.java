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

    /** How long (ms) a saved pending link counts as fresh; past it the config is fetched again. */
    public static final FlagCache REFRESH_INTERVAL = register(new FlagCache("measurement.config.cache_time", 86400000L, null));

    @SuppressWarnings("unchecked")
    private static FlagCache register(FlagCache flag) {
        ALL.add(flag);
        return flag;
    }

    private Flags() {
    }
}
