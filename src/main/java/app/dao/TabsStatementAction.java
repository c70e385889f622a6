package app.dao;

import N1.o_2;
import N1.q_2;
import N1.v_2;

import app.download2.DownloadDao;

import database.AppDatabase;

import android.database.Cursor;

import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;

/**
 * Tab callback chosen by kind. Kind 0 removes the tab given by param, or resets it if it is the
 * only tab. Kind 1 and any other kind run updateBatchIdStatement or updateProgressStatement with 0
 * and param.
 */
public final class TabsStatementAction implements Ka.l_2 {
    public final int kind;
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
                La.j.e((AppDatabase) obj, "p1");
                StatusRepository statusRepository = this.repository;
                DownloadDao downloadDao = statusRepository.database;
                // Used as the tab id when getLatestTab returns null.
                int defaultTabId = 0;
                q_2 acquire = q_2.c(0, "SELECT COUNT(*) FROM NewTabs");
                o_2 db = downloadDao.__db;
                db.b();
                Cursor y = Ab.b_2.y(db, acquire);
                int i;
                try {
                    // An empty cursor counts as 0 tabs, which takes the else branch.
                    i = y.moveToFirst() ? y.getInt(0) : 0;
                } finally {
                    y.close();
                    acquire.e();
                }
                DownloadDao downloadDao2 = statusRepository.database;
                // With two or more tabs, the tab is deleted and then the latest remaining tab is
                // marked. With zero or one tab, nothing is deleted and the selected tab is reset
                // instead.
                if (i > 1) {
                    o_2 db2 = downloadDao2.__db;
                    db2.b();
                    v_2 deleteStatement = downloadDao2.deleteSelectedTabStatement;
                    S1.i deleteAcquire = deleteStatement.a();
                    deleteAcquire.p(1, this.param);
                    try {
                        db2.c();
                        try {
                            deleteAcquire.a();
                            db2.n();
                        } finally {
                            db2.j();
                        }
                    } finally {
                        deleteStatement.c(deleteAcquire);
                    }
                    // This is looked up only after the delete has been committed.
                    NewTabs latestTab = downloadDao2.getLatestTab();
                    int latestTabId = latestTab != null ? latestTab.getTabId() : defaultTabId;
                    db2.b();
                    v_2 selectStatement = downloadDao2.selectTabStatement;
                    S1.i selectAcquire = selectStatement.a();
                    // Binds 1 at position 1 and the latest tab id at position 2. If there is no
                    // latest tab, that id is 0.
                    selectAcquire.p(1, 1);
                    selectAcquire.p(2, latestTabId);
                    try {
                        db2.c();
                        try {
                            selectAcquire.a();
                            db2.n();
                        } finally {
                            db2.j();
                        }
                    } finally {
                        selectStatement.c(selectAcquire);
                    }
                } else {
                    // There is no null check here. If the count is 0 and getSelectedTab returns
                    // null, this throws NullPointerException.
                    NewTabs selectedTab = downloadDao2.getSelectedTab();
                    downloadDao2.deleteBatchById(selectedTab.getTabId());
                    // The tab keeps its id. It gets the current time and "Home" in both string
                    // positions.
                    downloadDao2.updateVideoPath(selectedTab.getTabId(), System.currentTimeMillis(), "Home", "Home");
                }
                return wa.l_2.a;
            }
            case 1:
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao3 = this.repository.database;
                downloadDao3.__db.b();
                v_2 sharedSQLiteStatement = downloadDao3.updateBatchIdStatement;
                S1.i acquire2 = sharedSQLiteStatement.a();
                // Both remaining kinds bind the same layout: 0 at position 1 and param at position
                // 2.
                acquire2.p(1, 0);
                acquire2.p(2, this.param);
                try {
                    downloadDao3.__db.c();
                    try {
                        acquire2.a();
                        downloadDao3.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao3.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire2);
                }
            default:
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao4 = this.repository.database;
                downloadDao4.__db.b();
                v_2 sharedSQLiteStatement2 = downloadDao4.updateProgressStatement;
                S1.i acquire3 = sharedSQLiteStatement2.a();
                acquire3.p(1, 0);
                acquire3.p(2, this.param);
                try {
                    downloadDao4.__db.c();
                    try {
                        acquire3.a();
                        downloadDao4.__db.n();
                        return wa.l_2.a;
                    } finally {
                        downloadDao4.__db.j();
                    }
                } finally {
                    sharedSQLiteStatement2.c(acquire3);
                }
        }
    }
}
