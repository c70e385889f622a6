// Stand-in for Google Datatransport's DefaultScheduler (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Stores each event, then asks the work scheduler to upload its context. */
public class DefaultScheduler {
    public final SQLiteEventStore eventStore;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(SQLiteEventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
