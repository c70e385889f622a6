package app.dao;

import N1.v_2;

import app.download2.DownloadDao;

import database.AppDatabase;

/**
 * Runs updateCookieStatement with the flag at position 1 and the string at position 2.
 */
public final class FlagUpdateAction implements Ka.l_2 {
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
        La.j.e((AppDatabase) obj, "p1");
        DownloadDao downloadDao = this.repository.database;
        downloadDao.__db.b();
        v_2 sharedSQLiteStatement = downloadDao.updateCookieStatement;
        S1.i acquire = sharedSQLiteStatement.a();
        // The boolean is bound as an integer: 1 for true, 0 for false.
        acquire.p(1, (long) (this.flag ? 1 : 0));
        acquire.j(2, this.obj);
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
    }
}
