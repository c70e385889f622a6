// Stand-in for Google Datatransport's Uploader (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Uploads the stored events of a transport context; a failed upload is scheduled again. */
public class Uploader {
    public final WorkScheduler workScheduler;

    public Uploader(WorkScheduler workScheduler) {
        this.workScheduler = workScheduler;
    }

    /** Uploads the events of the context now: the work scheduler is asked to run the upload, forced. */
    public void dispatch(TransportContext transportContext, int attemptNumber) {
        workScheduler.schedule(transportContext, attemptNumber, true);
    }
}
