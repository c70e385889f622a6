// Stand-in for Google Datatransport's Uploader (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Uploads the stored events of a transport context; a failed upload is scheduled again. */
public class Uploader {
    public final WorkScheduler workScheduler;

    public Uploader(WorkScheduler workScheduler) {
        this.workScheduler = workScheduler;
    }
}
