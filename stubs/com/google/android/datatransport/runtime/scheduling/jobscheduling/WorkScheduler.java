// Stand-in for Google Datatransport's WorkScheduler (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    /** Asks for the events of a context to be uploaded; attemptNumber starts at 1. */
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
