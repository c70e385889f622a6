/*
 * Runs one of two queries against the Uploader's SQLite event store inside a transaction, chosen
 * by mode. Mode 0 returns whether at least one event exists for the transport context. Any other
 * mode returns the Iterable produced by CallbackFunction with code 4.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.CallbackFunction;

import persistence.SqliteEventStore;

import sync.CriticalSection;

import transport.TransportContext;

public final class QueryTask implements CriticalSection {
    public final int mode;
    public final Uploader store;
    public final TransportContext argument;


    public QueryTask(Uploader store, TransportContext argument, int mode) {

        this.mode = mode;
        this.store = store;
        this.argument = argument;


    }

        @Override
        public final Object execute() {
            switch (this.mode) {
                case 0:
                    TransportContext transportContext = this.argument;
                    final SqliteEventStore eventStore = (SqliteEventStore) this.store.eventStore;
                    SQLiteDatabase database = eventStore.getDatabase();
                    database.beginTransaction();
                    try {
                        // A null id means the context has no row, and the answer stays FALSE
                        // without querying events.
                        Long contextId = SqliteEventStore.getContextId(database, transportContext);
                        Boolean bool = Boolean.FALSE;
                        if (contextId != null) {
                            // Only existence matters, so LIMIT 1 is enough, and moveToNext is true
                            // exactly when a row came back.
                            Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                            try {
                                Boolean valueOf = Boolean.valueOf(rawQuery.moveToNext());
                                rawQuery.close();
                                bool = valueOf;
                            } catch (Throwable th) {
                                rawQuery.close();
                                throw th;
                            }
                        }
                        // Success is marked even for a FALSE answer; the finally block ends the
                        // transaction on every path.
                        database.setTransactionSuccessful();
                        return bool;
                    } finally {
                        database.endTransaction();
                    }
                default:
                    final SqliteEventStore store = (SqliteEventStore) this.store.eventStore;
                    store.getClass();
                    // The transaction's result is cast to Iterable, so it throws
                    // ClassCastException if it is anything else.
                    return (Iterable) store.inTransaction(new CallbackFunction(store, 4, this.argument));
            }
        }

}
