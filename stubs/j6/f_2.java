// Stand-in for Firebase Performance's TransportManager (R8-renamed) (firebase-perf; not served by any registry): only the members this app calls.
package j6;

import java.util.ArrayList;
import java.util.List;

/** Queues built metrics with the app state they were taken in; nothing is uploaded from this build. */
public final class f_2 {
    public final List<Object[]> pending = new ArrayList<>();

    /** Queues the metric of the builder (syncLog). */
    public synchronized void d(l6.v_2.Builder builder, l6.i appState) {
        pending.add(new Object[] {builder.y, appState});
    }
}
