/*
 * Runs one of three tab-related database jobs on the StatusRepository's DownloadDao, picked by
 * kind. Kind 0 counts the NewTabs rows. With more than one row, it runs __preparedStmt9 for tab
 * param and then __preparedStmt11 against the id from getLatestTab. With one row or none, it
 * clears the downloads for the selected tab and resets that tab through updateVideoPathWithName
 * with "Home" and the current time. Kind 1 and any other value each run a single statement binding
 * 0 and param.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.download2.DownloadDao;

import app.threading.AppExecutors;

import android.database.Cursor;

import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

public final class TabsStatementAction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 have their own cases; every other value takes the default.
     */
    public final int kind;
    /**
     * A tab id in kind 0; in the other kinds, the second bound value.
     */
    public final int param;
    public final StatusRepository repository;

    public TabsStatementAction(StatusRepository obj, int i, int kind) {
        this.kind = kind;
        this.repository = obj;
        this.param = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository = this.repository;
                DownloadDao downloadDao = statusRepository.database;
                // Fallback id used when getLatestTab returns null.
                int defaultTabId = 0;
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NewTabs", 0);
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                Cursor y = androidx.room.util.DBUtil.query(db, acquire, false, null);
                int i;
                try {
                    // COUNT(*) yields one row, but an empty cursor would still give 0 here rather
                    // than throw.
                    i = y.moveToFirst() ? y.getInt(0) : 0;
                } finally {
                    y.close();
                    acquire.release();
                }
                DownloadDao downloadDao2 = statusRepository.database;
                // Example: three tabs give i 3 and take this branch; one tab gives i 1 and takes
                // the else branch, and so does 0.
                if (i > 1) {
                    RoomDatabase db2 = downloadDao2.__db;
                    db2.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleteStatement = downloadDao2.__preparedStmt9;
                    androidx.sqlite.db.SupportSQLiteStatement deleteAcquire = deleteStatement.acquire();
                    // param is the only argument of __preparedStmt9.
                    deleteAcquire.bindLong(1, this.param);
                    try {
                        db2.beginTransaction();
                        try {
                            deleteAcquire.executeUpdateDelete();
                            db2.setTransactionSuccessful();
                        } finally {
                            db2.endTransaction();
                        }
                    } finally {
                        deleteStatement.release(deleteAcquire);
                    }
                    // Read after the first statement has committed, so the latest tab reflects
                    // that change.
                    NewTabs latestTab = downloadDao2.getLatestTab();
                    int latestTabId = latestTab != null ? latestTab.getTabId() : defaultTabId;
                    db2.assertNotSuspendingTransaction();
                    SharedSQLiteStatement selectStatement = downloadDao2.__preparedStmt11;
                    androidx.sqlite.db.SupportSQLiteStatement selectAcquire = selectStatement.acquire();
                    // Binds 1, then the latest tab id, or 0 when there is none; this runs in a
                    // second transaction, separate from the first.
                    selectAcquire.bindLong(1, 1);
                    selectAcquire.bindLong(2, latestTabId);
                    try {
                        db2.beginTransaction();
                        try {
                            selectAcquire.executeUpdateDelete();
                            db2.setTransactionSuccessful();
                        } finally {
                            db2.endTransaction();
                        }
                    } finally {
                        selectStatement.release(selectAcquire);
                    }
                } else {
                    // Used without a null check, so this branch needs getSelectedTab to return a
                    // tab.
                    NewTabs selectedTab = downloadDao2.getSelectedTab();
                    downloadDao2.deleteDownloadById(selectedTab.getTabId());
                    // The same tabId is passed with the current time in milliseconds and "Home"
                    // for both string arguments.
                    downloadDao2.updateVideoPathWithName(selectedTab.getTabId(), System.currentTimeMillis(), "Home", "Home");
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 runs __preparedStmt16 with 0 and param; the return inside try still ends the
            // transaction and then releases the statement.
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao3 = this.repository.database;
                downloadDao3.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = downloadDao3.__preparedStmt16;
                androidx.sqlite.db.SupportSQLiteStatement acquire2 = sharedSQLiteStatement.acquire();
                acquire2.bindLong(1, 0);
                acquire2.bindLong(2, this.param);
                try {
                    downloadDao3.__db.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        downloadDao3.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        downloadDao3.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire2);
                }
            // Every other kind runs __preparedStmt21 with the same two bindings as kind 1.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao4 = this.repository.database;
                downloadDao4.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = downloadDao4.__preparedStmt21;
                androidx.sqlite.db.SupportSQLiteStatement acquire3 = sharedSQLiteStatement2.acquire();
                acquire3.bindLong(1, 0);
                acquire3.bindLong(2, this.param);
                try {
                    downloadDao4.__db.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        downloadDao4.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        downloadDao4.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire3);
                }
        }
    }
}
