/*
 * Writes one row to the download database on a worker thread. It first clears the current
 * selection through the DAO, then runs a shared prepared statement inside its own transaction,
 * binding a title, a url, the current time, a constant 1 and a category.
 */
package app.download.tasks;

import app.download2.DownloadDao;
import app.threading.AppExecutors;

import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordInsertAction implements Function1 {
    public final DownloadViewModel viewModel;
    public final int category;
    public final String title;
    public final String url;

    public RecordInsertAction(DownloadViewModel downloadViewModel, int i, String str, String str2) {
        this.viewModel = downloadViewModel;
        this.category = i;
        this.title = str;
        this.url = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails the cast with ClassCastException, and a null argument makes
        // checkNotNullParameter throw before any database work.
        AppExecutors dbExecutor = (AppExecutors) obj;
        Intrinsics.checkNotNullParameter(dbExecutor, "p1");
        DownloadViewModel downloadViewModel = this.viewModel;
        // Runs as a separate DAO call before the statement below, so the reset and the write are
        // not in one transaction.
        downloadViewModel.repository.downloadDao.resetSelection();
        DownloadDao downloadDao = downloadViewModel.repository.downloadDao;
        int i = this.category;
        String title = this.title;
        String url = this.url;
        long currentTimeMillis = System.currentTimeMillis();
        androidx.room.RoomDatabase database = downloadDao.database;
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries, so callers must run this on a background executor.
        database.assertNotMainThread();
        SharedSQLiteStatement statement = downloadDao.__preparedStmt27;
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
        // Indices 1 to 5 must match the placeholder order in the SQL of this shared statement.
        sqlStatement.bindString(1, title);
        sqlStatement.bindString(2, url);
        sqlStatement.bindLong(3, currentTimeMillis);
        sqlStatement.bindLong(4, 1);
        sqlStatement.bindLong(5, i);
        try {
            database.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // If setTransactionSuccessful was not reached, endTransaction rolls the write
                // back, so an exception from executeUpdateDelete leaves the table unchanged.
                database.endTransaction();
            }
        } finally {
            // Hands the statement back for reuse by later calls, even when the transaction failed.
            statement.release(sqlStatement);
        }
        return Unit.INSTANCE;
    }
}
