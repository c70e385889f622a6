// Stand-in for Firebase Performance's AppStartTrace (not served by any registry): only the members this app calls.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

public final class AppStartTrace {
    /** Process start time (PERF_CLASS_LOAD_TIME). */
    public static final Timer a0 = new Timer();
    /** The transport that sends traces. */
    public final TransportManager y;
    /** Draw passes counted by the first screen's draw listener (c_2). */
    public int X;

    public AppStartTrace(TransportManager transportManager) {
        this.y = transportManager;
    }
}
