// Stand-in for Google Datatransport's SQLiteEventStore (not served by any registry): only the members this app calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import javax.inject.Provider;

/** The event store on SQLite: events, their payload chunks and metadata, and drop counts. */
public class SQLiteEventStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /** Work run on the store's database inside a transaction. */
    public interface Function<T, U> {
        U apply(T input);
    }

    private final SQLiteDatabase database;
    public final EventStoreConfig config;
    public final Clock clock;
    public final Provider<String> appNameProvider;

    public SQLiteEventStore(SQLiteDatabase database, EventStoreConfig config, Clock clock,
                            Provider<String> appNameProvider) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.appNameProvider = appNameProvider;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the database in one transaction and gives its result. */
    @SuppressWarnings("unchecked")
    public Object runInTransaction(Function<?, ?> function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = ((Function<SQLiteDatabase, Object>) function).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of a transport context, or null when it was never stored. */
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        args.add(transportContext.getBackendName());
        args.add(String.valueOf(PriorityMapping.toCode(transportContext.getPriority())));
        if (transportContext.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        try (Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null)) {
            if (!cursor.moveToNext()) {
                return null;
            }
            return cursor.getLong(0);
        }
    }

    /** Adds count to the number of events of this log source dropped for this reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            String[] args = {logSource, Integer.toString(reason.getNumber())};
            boolean exists;
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
                exists = cursor.getCount() > 0;
            }
            if (!exists) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            } else {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                        + " WHERE log_source = ? AND reason = ?", args);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
