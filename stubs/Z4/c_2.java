// Stand-in for Firebase's AnalyticsConnectorImpl (R8-renamed) (firebase-analytics; not served by any registry): only the members this app calls.
package Z4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events logged through it in order (origin, name, params); nothing is uploaded from this build. */
public class c_2 implements b_2 {
    public final List<Object[]> events = new ArrayList<>();

    /** Logs one event (logEvent(origin, name, params)). */
    public synchronized void a(String origin, Bundle params, String name) {
        events.add(new Object[] {origin, name, params});
    }
}
