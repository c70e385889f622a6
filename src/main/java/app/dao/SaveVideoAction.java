/*
 * Runs one prepared Room write for a video, using the url, page url, position and optional size
 * captured at construction. When withSize is true it uses the DAO's shared statement 25 with five
 * bound values; otherwise it uses statement 24 with three. Either way the statement executes
 * inside a transaction and is released afterwards.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.download2.DownloadDao;

public final class SaveVideoAction implements kotlin.jvm.functions.Function1 {

    public final boolean withSize;

    public final StatusRepository db;

    public final int page;

    public final String url;

    public final String pageUrl;

    public final long size;

    /**
     * Only stores the values; nothing touches the database until invoke runs.
     */
    public SaveVideoAction(boolean withSize, StatusRepository statusRepository, int page, String url, String pageUrl, long size) {
        this.withSize = withSize;
        this.db = statusRepository;
        this.page = page;
        this.url = url;
        this.pageUrl = pageUrl;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {

        String videoUrl = url;
        String videoPageUrl = pageUrl;
        boolean full = withSize;
        int position = page;

        StatusRepository statusRepository = db;
        if (full) {
            DownloadDao dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.database;
            // Room throws here if the calling thread is inside a suspending transaction, where
            // this blocking write must not run.
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = dao.__preparedStmt25;
            androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
            stmt.bindString(1, videoUrl);
            stmt.bindString(2, videoPageUrl);
            stmt.bindLong(3, size);
            // Placeholder 4 is always bound to 1 on this path. The numbers must follow statement
            // 25's placeholder order: size goes to slot 3 and position to slot 5.
            stmt.bindLong(4, 1);
            stmt.bindLong(5, position);
            try {
                // endTransaction commits only if setTransactionSuccessful ran first, so an
                // exception from executeUpdateDelete rolls the write back.
                roomDatabase.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                // Released in the outer finally so that the shared statement goes back to its
                // SharedSQLiteStatement even when the transaction fails. Later acquire calls can
                // then reuse the cached statement.
                statement.release(stmt);
            }
        } else {
            DownloadDao dao = statusRepository.database;
            RoomDatabase roomDatabase = dao.database;
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = dao.__preparedStmt24;
            androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
            stmt.bindString(1, videoUrl);
            stmt.bindString(2, videoPageUrl);
            // Statement 24 has only three placeholders, so position goes in slot 3 here instead of
            // slot 5.
            stmt.bindLong(3, position);
            try {
                roomDatabase.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                statement.release(stmt);
            }
        }
        // p1 is never read, and the result is always kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
