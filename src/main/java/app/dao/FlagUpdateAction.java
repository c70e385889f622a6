/*
 * Runs one prepared update on the download database, binding flag and obj, inside a transaction
 * whenever it is invoked with a non-null AppExecutors.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import app.download2.DownloadDao;

import app.threading.AppExecutors;

public final class FlagUpdateAction implements kotlin.jvm.functions.Function1 {
    public final StatusRepository repository;
    public final boolean flag;
    public final String obj;

    public FlagUpdateAction(StatusRepository statusRepository, boolean z, String str) {
        this.repository = statusRepository;
        this.flag = z;
        this.obj = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is only checked, never used; a null throws, and a value of another type
        // fails the cast.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
        DownloadDao downloadDao = this.repository.database;
        downloadDao.__db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt20;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // SQLite has no boolean type, so flag is bound as 1 for true and 0 for false.
        acquire.bindLong(1, (long) (this.flag ? 1 : 0));
        acquire.bindString(2, this.obj);
        // The nested finally blocks end the transaction before the statement goes back to
        // __preparedStmt20; if executeUpdateDelete throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the update back.
        try {
            downloadDao.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                downloadDao.__db.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                downloadDao.__db.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
