/*
 * Holds two objects and a long that four unrelated callbacks read differently. apply adds a
 * dropped-event count for a (log source, reason) pair in log_event_dropped. execute stores the
 * Uploader's next call time as clock time plus the long. then passes a completed Task to a
 * ResultHandler, and handle logs through the provider's EventLogger. The two constructors differ
 * only in argument order.
 */
package app.scheduling;

import analytics.EventLogger;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fetch.ResultHandler;

import java.util.HashMap;

import logging.DropReason;

import payload.Payload;

import persistence.DbFunction;
import persistence.NextCallTimeUpdate;
import persistence.SqliteEventStore;

import providers.Provider;
import providers.ProviderHandler;

import sync.CriticalSection;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import transport.TransportContext;

public final class EventDropRecorder implements CriticalSection, DbFunction, ProviderHandler, Continuation {
    public final Object source;
    /**
     * Besides a dropped count, execute uses this as a delay and then and handle pass it on as a
     * number.
     */
    public final long eventCount;
    public final Object context;

    public EventDropRecorder(Object obj, long j, Object obj2) {

        this.source = obj;
        this.eventCount = j;
        this.context = obj2;


    }

    /**
     * Same fields as the other constructor, with the long last.
     */
    public EventDropRecorder(Object obj, Object obj2, long j) {
        this.source = obj;
        this.context = obj2;
        this.eventCount = j;
    }

        @Override
        public Object apply(Object db) {
            SQLiteDatabase database = (SQLiteDatabase) db;
            String[] whereArgs = new String[2];
            int reasonCode = ((DropReason) this.context).code;
            String reasonArg = Integer.toString(reasonCode);
            String logSource = (String) this.source;
            whereArgs[0] = logSource;
            whereArgs[1] = reasonArg;

            // Checks whether the pair already has a row, then inserts a new row or adds to the
            // existing count.
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", whereArgs);
            boolean exists = false;
            try {
                if (cursor.getCount() > 0) {
                    exists = true;
                }
                // On the normal path the cursor is closed before writing; the catch closes it and
                // rethrows on failure.
                cursor.close();
                long j = this.eventCount;
                if (!exists) {
                    ContentValues values = new ContentValues();
                    values.put("log_source", logSource);
                    values.put("reason", Integer.valueOf(reasonCode));
                    values.put("events_dropped_count", Long.valueOf(j));
                    database.insert("log_event_dropped", null, values);
                } else {
                    // The count is concatenated into the SQL as a number while source and reason
                    // stay bound; for example, adding 3 to a stored 5 leaves 8.
                    database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonCode)});
                }
                return null;
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
        }

        @Override
        public Object execute() {
            final Uploader uploader = (Uploader) this.source;
            // For example, a clock time of 1000 and a count of 500 give 1500.
            long nextCallTime = uploader.clock.getTime() + this.eventCount;
            final SqliteEventStore eventStore = (SqliteEventStore) uploader.eventStore;
            TransportContext transportContext = (TransportContext) this.context;
            eventStore.getClass();
            eventStore.inTransaction(new NextCallTimeUpdate(nextCallTime, transportContext));
            return null;
        }

        @Override
        public Object then(Task task) {
            ResultHandler handler = (ResultHandler) this.source;
            HashMap hashMap = (HashMap) this.context;
            // The handler's return value becomes the continuation's result.
            return handler.handle(task, this.eventCount, hashMap);
        }

        /**
         * Casts the provider's value to EventLogger and logs source, count and payload to it.
         */
        @Override
        public void handle(Provider provider) {
            ((EventLogger) provider.get()).log((String) this.source, this.eventCount, (Payload) this.context);
        }


}
