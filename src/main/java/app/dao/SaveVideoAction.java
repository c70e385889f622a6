package app.dao;

import N1.o_2;
import N1.v_2;

import app.download2.DownloadDao;

public final class SaveVideoAction implements Ka.l_2 {

    public final boolean withSize;

    public final StatusRepository db;

    public final int page;

    public final String url;

    public final String pageUrl;

    public final long size;

    public SaveVideoAction(boolean withSize, StatusRepository statusRepository, int page, String url, String pageUrl, long size) {
        this.withSize = withSize;
        this.db = statusRepository;
        this.page = page;
        this.url = url;
        this.pageUrl = pageUrl;
        this.size = size;
    }

    @Override // Ka.l_2
    public final Object invoke(Object p1) {

        String videoUrl = url;
        String videoPageUrl = pageUrl;
        boolean full = withSize;
        int position = page;

        StatusRepository statusRepository = db;
        // When withSize is set the details statement takes five values: url, pageUrl, size, the
        // constant 1 and page. Otherwise the locked statement takes only url, pageUrl and page.
        // Index order must match each statement's placeholders.
        if (full) {
            DownloadDao dao = statusRepository.database;
            o_2 roomDatabase = dao.database;
            roomDatabase.b();
            v_2 statement = dao.updateVideoDetailsStatement;
            S1.i stmt = statement.a();
            stmt.j(1, videoUrl);
            stmt.j(2, videoPageUrl);
            stmt.p(3, size);
            stmt.p(4, 1);
            stmt.p(5, position);
            // The inner finally pairs j() with c() whatever the outcome. The outer finally hands
            // stmt back to statement even if c() or the execution throws.
            try {
                roomDatabase.c();
                try {
                    stmt.a();
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
            } finally {
                statement.c(stmt);
            }
        } else {
            DownloadDao dao = statusRepository.database;
            o_2 roomDatabase = dao.database;
            roomDatabase.b();
            v_2 statement = dao.updateLockedStatement;
            S1.i stmt = statement.a();
            stmt.j(1, videoUrl);
            stmt.j(2, videoPageUrl);
            stmt.p(3, position);
            try {
                roomDatabase.c();
                try {
                    stmt.a();
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
            } finally {
                statement.c(stmt);
            }
        }
        // p1 is never read, and the result is always wa.l_2.a.
        return wa.l_2.a;
    }
}
