// Stand-in for Google Datatransport's TransportRuntime (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/** The process-wide transport runtime and its uploader. */
public final class TaskScheduler {
    private static volatile TaskScheduler instance;

    public final Uploader dispatcher;

    public TaskScheduler(Uploader dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Sets the runtime that instance() returns. */
    public static synchronized void initialize(WorkScheduler workScheduler) {
        instance = new TaskScheduler(new Uploader(workScheduler));
    }

    public static TaskScheduler instance() {
        TaskScheduler runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }
}
