package app.download.tasks;

import app.download2.DownloadDao;
import app.threading.AppExecutors;

import N1.v_2;

public final class RecordInsertAction implements Ka.l_2 {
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
        AppExecutors dbExecutor = (AppExecutors) obj;
        La.j.e(dbExecutor, "p1");
        DownloadViewModel downloadViewModel = this.viewModel;
        // The selection reset runs before, and outside, the guarded update below. It stays in
        // effect if the update later fails.
        downloadViewModel.repository.downloadDao.resetSelection();
        DownloadDao downloadDao = downloadViewModel.repository.downloadDao;
        int i = this.category;
        String title = this.title;
        String url = this.url;
        long currentTimeMillis = System.currentTimeMillis();
        N1.o_2 database = downloadDao.database;
        database.b();
        v_2 statement = downloadDao.updateBatchDetailsStatement;
        S1.i sqlStatement = statement.a();
        // Bind slots: 1 is title, 2 is url, 3 is the current time in milliseconds, 4 is the
        // constant 1 and 5 is the category.
        sqlStatement.j(1, title);
        sqlStatement.j(2, url);
        sqlStatement.p(3, currentTimeMillis);
        sqlStatement.p(4, 1);
        sqlStatement.p(5, i);
        // The inner finally calls j() even if execution throws. The outer finally returns the
        // statement with c() in every case.
        try {
            database.c();
            try {
                sqlStatement.a();
                database.n();
            } finally {
                database.j();
            }
        } finally {
            statement.c(sqlStatement);
        }
        return wa.l_2.a;
    }
}
