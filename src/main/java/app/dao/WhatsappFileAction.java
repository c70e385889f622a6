package app.dao;

import N1.v_2;

import app.download2.DownloadDao;

import app.callbacks3.StatusScanRunnable;

import database.AppDatabase;

import androidx.viewpager.widget.PagerAdapter;

import android.os.Handler;
import android.os.Looper;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ShowWhatsappData;

import java.io.File;

/**
 * Kinds 0 and 1 come from the StatusRepository constructor and receive an AppDatabase. Kind 2
 * comes from the ShowWhatsappData constructor and receives a Boolean.
 */
public final class WhatsappFileAction implements Ka.l_2 {
    public final int kind;
    public final Object obj;
    public final int param;
    public final String param2;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts obj to
     * ShowWhatsappData.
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
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao = ((StatusRepository) this.obj).database;
                downloadDao.__db.b();
                v_2 sharedSQLiteStatement = downloadDao.updateVideoNameStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                // Binds constant 1 first, then param2 as text, then param.
                acquire.p(1, 1);
                acquire.j(2, this.param2);
                acquire.p(3, this.param);
                try {
                    downloadDao.__db.c();
                    try {
                        acquire.a();
                        downloadDao.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire);
                }
            case 1: {
                La.j.e((AppDatabase) obj, "p1");
                StatusRepository statusRepository = (StatusRepository) this.obj;
                DownloadDao downloadDao2 = statusRepository.database;
                downloadDao2.__db.b();
                v_2 sharedSQLiteStatement2 = downloadDao2.updateTabSelectedStatement;
                S1.i acquire2 = sharedSQLiteStatement2.a();
                // This same value 1 is bound in both statements below: first at position 1, then
                // at position 2.
                long selected = 1;
                acquire2.p(1, selected);
                acquire2.p(2, this.param);
                try {
                    downloadDao2.__db.c();
                    try {
                        acquire2.a();
                        downloadDao2.__db.n();
                    } finally {
                        downloadDao2.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement2.c(acquire2);
                }
                DownloadDao downloadDao3 = statusRepository.database;
                downloadDao3.__db.b();
                v_2 sharedSQLiteStatement3 = downloadDao3.updateInProgressStatement;
                S1.i acquire3 = sharedSQLiteStatement3.a();
                // Binds 0 first, then the shared 1, then param2 as text.
                acquire3.p(1, 0);
                acquire3.p(2, selected);
                acquire3.j(3, this.param2);
                try {
                    downloadDao3.__db.c();
                    try {
                        acquire3.a();
                        downloadDao3.__db.n();
                    } finally {
                        downloadDao3.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement3.c(acquire3);
                }
                return wa.l_2.a;
            }
            default:
                // A null argument throws NullPointerException on unboxing. A false argument does
                // nothing.
                if ((Boolean) obj) {
                    File file = new File(this.param2);
                    // The result of delete is ignored, so the list entry is removed even if the
                    // file is still on disk.
                    file.delete();
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) this.obj;
                    showWhatsappData.currentList.remove(this.param);
                    PagerAdapter pagerAdapter = showWhatsappData.showAdapter;
                    if (pagerAdapter == null) {
                        // By this point the file delete and the list removal have already
                        // happened, even though a missing adapter stops the rest.
                        La.j.j("showAdapter");
                        throw null;
                    }
                    pagerAdapter.notifyDataSetChanged();
                    // The StatusScanRunnable is posted to the main looper 500 ms after the adapter
                    // refresh.
                    new Handler(Looper.getMainLooper()).postDelayed(new StatusScanRunnable(showWhatsappData, file, 1), 500L);
                }
                return wa.l_2.a;
        }
    }

    public WhatsappFileAction(String path, ShowWhatsappData activity, int i) {
        this.kind = 2;
        this.param2 = path;
        this.obj = activity;
        this.param = i;
    }
}
