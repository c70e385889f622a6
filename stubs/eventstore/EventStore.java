// Stand-in for Datatransport's SQLiteEventStore (not served by any registry): only the members this app calls.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import events.Event;

/** The on-device store of events waiting for upload, with the counts of events dropped per log source. */
public class EventStore {
    /** Reads a value out of a cursor. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** Wall-clock time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** How long an event may wait before it is dropped as too old. */
    public static final class Config {
        public final long maxAgeMs;

        public Config(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }

    public final Clock clock;
    public final Config config;
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Applies the reader to the cursor and closes the cursor afterwards. */
    public static <T> T readCursor(Cursor cursor, Function<Cursor, T> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the dropped events of the log source for the reason; the caller holds the transaction. */
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        String[] args = {logSource, Integer.toString(reason.getNumber())};
        boolean exists = readCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
                cursor -> cursor.getCount() > 0);
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.getNumber());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        } else {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                    + " WHERE log_source = ? AND reason = ?", args);
        }
    }

    /** The stored events the query selects, oldest first. */
    public List<Event> loadEvents(app.callbacks.Query query) {
        List<Event> events = new ArrayList<>();
        Cursor cursor = database.rawQuery(query.sql(), new String[0]);
        try {
            while (cursor.moveToNext()) {
                events.add(new Event(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
