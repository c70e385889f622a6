/*
 * Serves two roles, told apart by constructor. As a FutureScheduler it wraps tasks in a Runnable
 * or Callable wrapper and schedules it on the DelegatingExecutor's scheduler after delay, using
 * the TimeUnit kept in event. As a CriticalSection, built from an Uploader, it counts one more
 * attempt for each listed event. It then deletes events that have reached 16 attempts and records
 * them as dropped per transport. Last, it stores the next call time for the transport context.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.p_2;

import concurrent.DelegatingExecutor;
import concurrent.FutureScheduler;
import concurrent.ScheduledRunnable;

import futures.ScheduledCallable;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.DropReason;

import persistence.NextCallTimeUpdate;
import persistence.SqliteEventStore;

import sync.CriticalSection;

import transport.TransportContext;

public final class DispatchTask implements CriticalSection, FutureScheduler {

    public final int mode;
    public final Object owner;
    public final Object tasks;
    public final Object event;
    /**
     * In scheduler use this is a count of event's TimeUnit; in Uploader use it is added straight
     * to the clock's time.
     */
    public final long delay;


    /**
     * The TimeUnit is kept in the event field, which schedule casts back.
     */
    public DispatchTask(DelegatingExecutor executor, Object o, long j, TimeUnit timeUnit, int mode) {

        this.mode = mode;
        this.owner = executor;
        this.tasks = o;
        this.delay = j;
        this.event = timeUnit;


    }

    public DispatchTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long delay) {
        this.mode = 0;
        this.owner = uploader;
        this.tasks = iterable;
        this.event = transportContext;
        this.delay = delay;

    }

        @Override
        public ScheduledFuture schedule(p_2 message) {
            switch (this.mode) {
                case 1:
                    // Mode 1 requires tasks to be a Runnable; the message travels with the
                    // wrapper.
                    return ((DelegatingExecutor) this.owner).scheduler.schedule(new ScheduledRunnable((DelegatingExecutor) this.owner, (Runnable) this.tasks, message, 1), this.delay, (TimeUnit) this.event);
                default:
                    // Every mode other than 1 requires tasks to be a Callable.
                    return ((DelegatingExecutor) this.owner).scheduler.schedule(new ScheduledCallable((DelegatingExecutor) this.owner, (Callable) this.tasks, message, 1), this.delay, (TimeUnit) this.event);
            }
        }

        @Override
        public Object execute() {
            final Uploader uploader = (Uploader) this.owner;
            final SqliteEventStore eventStore = (SqliteEventStore) uploader.eventStore;
            eventStore.getClass();
            Iterable iterable = (Iterable) this.tasks;
            // An empty iterable skips all SQL, but the next call time below is still written.
            if (iterable.iterator().hasNext()) {
                final String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(iterable);
                final SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement(str).execute();
                    // Counting happens before the delete, so each transport_name's share of the
                    // over-limit events is recorded before those rows are gone.
                    final Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                    try {
                        while (rawQuery.moveToNext()) {
                            eventStore.recordDroppedEvents(rawQuery.getInt(0), DropReason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // The delete shares the transaction; if any step throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the
                    // increment too.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // For example, a clock time of 1000 and a delay of 500 record 1500 as the next call
            // time.
            eventStore.inTransaction(new NextCallTimeUpdate(uploader.clock.getTime() + this.delay, (TransportContext) this.event));
            return null;
        }

}
