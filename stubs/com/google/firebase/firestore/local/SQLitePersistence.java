// Stand-in for Cloud Firestore's SQLite persistence (com.google.firebase.firestore.local.SQLitePersistence) (not served by any registry): only the members this app calls.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.Consumer;
import com.google.firebase.firestore.util.Supplier;

import java.util.HashMap;
import java.util.Map;

/** The local database: transactions, raw queries, and the per-user queues and caches. */
public class SQLitePersistence extends Persistence {
    public boolean started;
    public SQLiteDatabase database;
    public final RemoteDocumentCache documentCache = new RemoteDocumentCache();
    private final Map<User, MutationQueue> mutationQueues = new HashMap<>();

    /** Keeps documents that are only referenced as limbo documents, stamped with the current sequence number. */
    public ReferenceDelegate referenceDelegate = new ReferenceDelegate() {
        @Override
        public long getCurrentSequenceNumber() {
            return currentSequenceNumber;
        }

        @Override
        public void updateLimboDocument(DocumentKey key) {
            execute("INSERT OR REPLACE INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)",
                    EncodedPath.encode(key.path), currentSequenceNumber);
        }
    };
    public long currentSequenceNumber;

    public SQLiteDatabase getDb() {
        return database;
    }

    @Override
    public ReferenceDelegate getReferenceDelegate() {
        return referenceDelegate;
    }

    /** Binds args to the statement's placeholders, in order (placeholder numbers start at 1). */
    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof String) {
                program.bindString(i + 1, (String) arg);
            } else if (arg instanceof Integer) {
                program.bindLong(i + 1, (Integer) arg);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else if (arg instanceof Double) {
                program.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
        }
    }

    /** One SQL query with its arguments, read row by row or as a cursor. */
    public final class Query {
        private final String sql;
        private final String[] args;

        Query(String sql, String[] args) {
            this.sql = sql;
            this.args = args;
        }

        public Cursor cursor() {
            return database.rawQuery(sql, args);
        }

        public int forEach(Consumer<Cursor> consumer) {
            int rows = 0;
            try (Cursor cursor = cursor()) {
                while (cursor.moveToNext()) {
                    rows++;
                    consumer.accept(cursor);
                }
            }
            return rows;
        }
    }

    public Query query(String sql, String... args) {
        return new Query(sql, args);
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    /** Runs body (a Supplier or a Runnable) in one database transaction and returns its result. */
    public Object runTransaction(String action, Object body) {
        // Unlike Firestore's SQLitePersistence, which begins a database transaction before it runs
        // the body, this stub runs the body with no transaction at all while database is null.
        SQLiteDatabase db = database;
        if (db != null) {
            db.beginTransaction();
        }
        try {
            Object result = null;
            if (body instanceof Supplier) {
                result = ((Supplier<?>) body).get();
            } else {
                ((Runnable) body).run();
            }
            if (db != null) {
                db.setTransactionSuccessful();
            }
            return result;
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    /**
     * This stub keeps one in-memory queue per user and ignores indexManager, so batches live only
     * in the process; Firestore's SQLitePersistence instead builds a new SQLite-backed queue on
     * each call and hands it the index manager.
     */
    public synchronized MutationQueue getMutationQueue(User user, IndexManager indexManager) {
        MutationQueue queue = mutationQueues.get(user);
        if (queue == null) {
            queue = new MutationQueue(user);
            mutationQueues.put(user, queue);
        }
        return queue;
    }

    public IndexManager getIndexManager(User user) {
        return new IndexManager(user);
    }

    public DocumentOverlayCache getOverlayCache(User user) {
        return new DocumentOverlayCache(user);
    }
}
