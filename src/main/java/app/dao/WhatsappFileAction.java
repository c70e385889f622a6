/*
 * Runs one of three actions picked by kind. Kinds 0 and 1, built with a StatusRepository, run
 * prepared statements on its DownloadDao: kind 0 one update binding 1, param2 and param, and kind
 * 1 two updates in two separate transactions. Kind 2, built with a ShowWhatsappData screen, takes
 * a Boolean. When it is true, it deletes the file at param2, drops entry param from the screen's
 * currentList, refreshes the adapter and schedules a StatusScanRunnable on the main thread.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import app.download2.DownloadDao;

import app.callbacks3.StatusScanRunnable;

import app.threading.AppExecutors;

import androidx.viewpager.widget.PagerAdapter;

import android.os.Handler;
import android.os.Looper;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import java.io.File;

public final class WhatsappFileAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * A StatusRepository for kinds 0 and 1 and a ShowWhatsappData for kind 2; each branch casts it
     * to the type its constructor stored.
     */
    public final Object obj;
    public final int param;
    public final String param2;

    /**
     * Use only with kind 0 or 1: any other kind reaches the default branch, which needs a
     * ShowWhatsappData in obj.
     */
    public WhatsappFileAction(StatusRepository obj, int i, String str, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.param = i;
        this.param2 = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao = ((StatusRepository) this.obj).database;
                downloadDao.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt26;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // Binds 1, then param2 as text, then param as a long, at positions 1 to 3 of
                // __preparedStmt26.
                acquire.bindLong(1, 1);
                acquire.bindString(2, this.param2);
                acquire.bindLong(3, this.param);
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
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository = (StatusRepository) this.obj;
                DownloadDao downloadDao2 = statusRepository.database;
                downloadDao2.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement2 = downloadDao2.__preparedStmt12;
                androidx.sqlite.db.SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                // Bound in both statements of this branch: at position 1 of the first and position
                // 2 of the second.
                long selected = 1;
                acquire2.bindLong(1, selected);
                acquire2.bindLong(2, this.param);
                // The first update commits in its own transaction before the second begins, so a
                // failure in the second leaves the first applied.
                try {
                    downloadDao2.__db.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        downloadDao2.__db.setTransactionSuccessful();
                    } finally {
                        downloadDao2.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire2);
                }
                DownloadDao downloadDao3 = statusRepository.database;
                downloadDao3.__db.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement3 = downloadDao3.__preparedStmt17;
                androidx.sqlite.db.SupportSQLiteStatement acquire3 = sharedSQLiteStatement3.acquire();
                // Binds 0, 1 and param2 at positions 1 to 3 of __preparedStmt17.
                acquire3.bindLong(1, 0);
                acquire3.bindLong(2, selected);
                acquire3.bindString(3, this.param2);
                try {
                    downloadDao3.__db.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        downloadDao3.__db.setTransactionSuccessful();
                    } finally {
                        downloadDao3.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement3.release(acquire3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Here the argument is a Boolean, not an AppExecutors; when it is false nothing
                // changes and Unit is returned.
                if ((Boolean) obj) {
                    File file = new File(this.param2);
                    file.delete();
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) this.obj;
                    showWhatsappData.currentList.remove(this.param);
                    PagerAdapter pagerAdapter = showWhatsappData.showAdapter;
                    if (pagerAdapter == null) {
                        // Kotlin's lateinit access check: it throws
                        // UninitializedPropertyAccessException if showAdapter has not been set
                        // yet, so the throw null is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                        throw null;
                    }
                    pagerAdapter.notifyDataSetChanged();
                    // Runs on the main looper 500 ms later, after the adapter refresh, passing the
                    // deleted file and 1 to StatusScanRunnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new StatusScanRunnable(showWhatsappData, file, 1), 500L);
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Builds a kind 2 action; path is the file to delete, and i is the entry removed from the
     * screen's list.
     */
    public WhatsappFileAction(String path, ShowWhatsappData activity, int i) {
        this.kind = 2;
        this.param2 = path;
        this.obj = activity;
        this.param = i;
    }
}
