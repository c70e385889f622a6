// Stand-in for Cloud Firestore's SQLitePersistence (not served by any registry) under the name this app's merged code uses: only the members this app calls.
package local;

import android.database.sqlite.SQLiteDatabase;

import sqlstore.Transaction;

/** The local SQLite database of the Firestore cache. */
public final class Store {
    private final SQLiteDatabase database;

    public Store(SQLiteDatabase database) {
        this.database = database;
    }

    /** A statement to bind and run. */
    public Transaction query(String sql) {
        return new Transaction(database, sql);
    }

    public void execute(String sql, Object[] args) {
        database.execSQL(sql, args);
    }
}
