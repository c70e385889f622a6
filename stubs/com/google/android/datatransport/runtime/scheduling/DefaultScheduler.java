// Stand-in for Google Datatransport's DefaultScheduler (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/** Stores each event, then asks the work scheduler to upload its context. */
public class DefaultScheduler {
    public final SQLiteEventStore eventStore;
    public final WorkScheduler workScheduler;
    public static final Logger logger = Logger.getLogger("TransportRuntime");
    /** The backends events can be sent to. */
    public final BackendRegistry backendRegistry;
    /** Runs each store-and-schedule step with the event store to itself. */
    public final SynchronizationGuard guard;
    /** Runs each scheduling step off the caller's thread, one at a time. */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public DefaultScheduler(SQLiteEventStore eventStore, WorkScheduler workScheduler) {
        this(eventStore, workScheduler, new BackendRegistry(), null);
    }

    public DefaultScheduler(SQLiteEventStore eventStore, WorkScheduler workScheduler, BackendRegistry backendRegistry,
                            SynchronizationGuard guard) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.backendRegistry = backendRegistry;
        this.guard = guard != null ? guard : new SynchronizationGuard() {
            @Override
            public <T> T runCriticalSection(CriticalSection<T> criticalSection) {
                synchronized (DefaultScheduler.this) {
                    return criticalSection.execute();
                }
            }
        };
    }
}
