// Stand-in for Google Datatransport's TransportRuntime (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.time.Clock;

/** The clocks that stamp each event and the scheduler that stores and uploads it. */
public final class TransportRuntime {
    /** Wall-clock time of an event. */
    public final Clock eventClock;
    /** Time since boot of an event. */
    public final Clock uptimeClock;
    public final DefaultScheduler scheduler;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, DefaultScheduler scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
