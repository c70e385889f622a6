package app.dao;

import N1.v_2;

import app.download2.DownloadDao;

import database.AppDatabase;

/**
 * Runs one of three DAO statements with param bound as text: kind 0 uses deleteHistoryStatement,
 * kind 1 uses deleteVideoToDownloadStatement, and any other kind uses deleteVideoDetailsStatement.
 */
public final class StringStatementAction implements Ka.l_2 {
    public final int kind;
    public final StatusRepository obj;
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
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                downloadDao.__db.b();
                v_2 sharedSQLiteStatement = downloadDao.deleteHistoryStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                // Kind 0 binds a constant 0 at position 1 and param at position 2. The other kinds
                // bind param at position 1 only.
                acquire.p(1, 0);
                acquire.j(2, this.param);
                try {
                    downloadDao.__db.c();
                    try {
                        acquire.a();
                        downloadDao.__db.n();
                        // Returning from inside the try still runs both finally blocks before the
                        // value reaches the caller.
                        return wa.l_2.a;
                    } finally {
                        downloadDao.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire);
                }
            case 1:
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao2 = this.obj.database;
                downloadDao2.__db.b();
                v_2 sharedSQLiteStatement2 = downloadDao2.deleteVideoToDownloadStatement;
                S1.i acquire2 = sharedSQLiteStatement2.a();
                acquire2.j(1, this.param);
                try {
                    downloadDao2.__db.c();
                    try {
                        acquire2.a();
                        downloadDao2.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao2.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement2.c(acquire2);
                }
            default:
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao3 = this.obj.database;
                downloadDao3.__db.b();
                v_2 sharedSQLiteStatement3 = downloadDao3.deleteVideoDetailsStatement;
                S1.i acquire3 = sharedSQLiteStatement3.a();
                acquire3.j(1, this.param);
                try {
                    downloadDao3.__db.c();
                    try {
                        acquire3.a();
                        downloadDao3.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao3.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement3.c(acquire3);
                }
        }
    }
}
