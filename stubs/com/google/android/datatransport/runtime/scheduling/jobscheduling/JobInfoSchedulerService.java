// Stand-in for Google Datatransport's JobInfoSchedulerService (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job that uploads stored events. This stand-in has no uploader, so a started job finishes at
 * once without asking to be rescheduled.
 */
public class JobInfoSchedulerService extends JobService {
    /** Read by merged code before it finishes a job; it only makes sure this class is loaded. */
    public static int x;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
