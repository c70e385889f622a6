/*
 * Runs one of three prepared updates keyed by a string on the StatusRepository's DownloadDao,
 * picked by kind, each in its own transaction, and returns Unit.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import app.download2.DownloadDao;

import app.threading.AppExecutors;

public final class StringStatementAction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 pick their own statements; any other value takes the default branch.
     */
    public final int kind;
    public final StatusRepository obj;
    /**
     * The text bound by every branch: at position 2 in kind 0 and at position 1 otherwise.
     */
    public final String param;

    public StringStatementAction(StatusRepository obj, String obj2, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.param = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The AppExecutors argument is checked for null and type but not otherwise used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                // Room's check that no suspending transaction is open on this thread, made before
                // the statement is acquired.
                downloadDao.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt2;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // Kind 0 binds 0 at position 1 ahead of param; kind 1 and the default bind only
                // param.
                acquire.bindLong(1, 0);
                acquire.bindString(2, this.param);
                // The return inside the inner try still runs both finally blocks: endTransaction
                // first, then the release of the statement back to __preparedStmt2. If
                // executeUpdateDelete throws, the transaction ends unmarked and is rolled back.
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
            // Kind 1 runs __preparedStmt7 with param as its single argument.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao2 = this.obj.database;
                downloadDao2.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = downloadDao2.__preparedStmt7;
                androidx.sqlite.db.SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                acquire2.bindString(1, this.param);
                try {
                    downloadDao2.__db.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        downloadDao2.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        downloadDao2.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire2);
                }
            // Every kind other than 0 and 1 runs __preparedStmt8, bound the same way as kind 1.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao3 = this.obj.database;
                downloadDao3.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement3 = downloadDao3.__preparedStmt8;
                androidx.sqlite.db.SupportSQLiteStatement acquire3 = sharedSQLiteStatement3.acquire();
                acquire3.bindString(1, this.param);
                try {
                    downloadDao3.__db.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        downloadDao3.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        downloadDao3.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement3.release(acquire3);
                }
        }
    }
}
