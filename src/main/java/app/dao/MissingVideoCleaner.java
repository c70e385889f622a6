package app.dao;

import A6.v_2;

import N1.o_2;
import N1.q_2;

import android.database.Cursor;

import app.download2.DownloadDao;

import database.AppDatabase;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback that runs on an AppDatabase. The work it does depends on kind: 0 removes entries whose
 * video file is missing, and 1, 2, 3 and any other value each run one fixed DAO operation.
 */
public final class MissingVideoCleaner implements Ka.l_2 {
    public final int kind;
    public final StatusRepository obj;

    public MissingVideoCleaner(StatusRepository obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor does not limit kind, so any value other than 0 to 3 runs the default
        // branch.
        switch (this.kind) {
            case 0: {
                // Every branch casts the argument to AppDatabase and checks it, but then does its
                // work through obj.database, not through the argument.
                La.j.e((AppDatabase) obj, "p1");
                StatusRepository statusRepository = this.obj;
                DownloadDao downloadDao = statusRepository.database;
                q_2 query = q_2.c(0, "SELECT * FROM VideoDetailsBucket ORDER BY id DESC");
                o_2 db = downloadDao.__db;
                db.b();
                Cursor cursor = Ab.b_2.y(db, query);
                ArrayList<VideoDetailsBucket> arrayList;
                try {
                    int idIndex = v_2.w(cursor, "id");
                    int videoUrlIndex = v_2.w(cursor, "videoUrl");
                    int videoPathIndex = v_2.w(cursor, "videoPath");
                    int videoNameIndex = v_2.w(cursor, "videoName");
                    int videoTypeIndex = v_2.w(cursor, "videoType");
                    int videoSizeIndex = v_2.w(cursor, "videoSize");
                    int bandwidthIndex = v_2.w(cursor, "bandwidth");
                    int browserUrlIndex = v_2.w(cursor, "browserUrl");
                    int isCheckedIndex = v_2.w(cursor, "isChecked");
                    int hostNameIndex = v_2.w(cursor, "hostName");
                    int downloadTimeIndex = v_2.w(cursor, "downloadTime");
                    int isLockedIndex = v_2.w(cursor, "isLocked");
                    int isNewVideoIndex = v_2.w(cursor, "isNewVideo");
                    int batchIndex = v_2.w(cursor, "batch");
                    int batchIdIndex = v_2.w(cursor, "batchId");
                    int batchCountIndex = v_2.w(cursor, "batchCount");
                    // The list is sized from the cursor's row count, so filling it never has to
                    // grow it.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String videoUrl = cursor.getString(videoUrlIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                        long videoSize = cursor.getLong(videoSizeIndex);
                        Integer bandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        // Flags are stored as integers. Any nonzero value becomes true, and SQL
                        // NULL stays null.
                        Boolean isChecked = cursor.isNull(isCheckedIndex) ? null : Boolean.valueOf(cursor.getInt(isCheckedIndex) != 0);
                        String hostName = cursor.isNull(hostNameIndex) ? null : cursor.getString(hostNameIndex);
                        String downloadTime = cursor.isNull(downloadTimeIndex) ? null : cursor.getString(downloadTimeIndex);
                        Boolean isLocked = cursor.isNull(isLockedIndex) ? null : Boolean.valueOf(cursor.getInt(isLockedIndex) != 0);
                        Boolean isNewVideo = cursor.isNull(isNewVideoIndex) ? null : Boolean.valueOf(cursor.getInt(isNewVideoIndex) != 0);
                        Boolean batch = cursor.isNull(batchIndex) ? null : Boolean.valueOf(cursor.getInt(batchIndex) != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        Integer batchCount = cursor.isNull(batchCountIndex) ? null : Integer.valueOf(cursor.getInt(batchCountIndex));
                        arrayList.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize,
                                bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch,
                                batchId, batchCount));
                    }
                } finally {
                    // The cursor is closed and the query released even if mapping a row throws. In
                    // that case nothing is deleted.
                    cursor.close();
                    query.e();
                }
                // Collect ids whose video file is gone and delete them once the last entry is reached
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                // An empty table skips the scan and issues no DELETE.
                if (!arrayList.isEmpty()) {
                    Iterator<VideoDetailsBucket> it = arrayList.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        int i2 = i + 1;
                        VideoDetailsBucket next = it.next();
                        // If getVideoPath returns null, the File constructor throws
                        // NullPointerException. A relative path resolves against the process
                        // working directory.
                        if (!new File(next.getVideoPath()).exists()) {
                            arrayList2.add(Integer.valueOf(next.getId()));
                        }
                        // The DELETE runs only once, at the last index, so all missing ids go into
                        // one statement. For example, with 5 rows where ids 9, 7 and 4 have no
                        // file, it runs at i == 4 with "IN (?,?,?)". If no file is missing, no
                        // statement is built.
                        if (i == arrayList.size() - 1 && !arrayList2.isEmpty()) {
                            o_2 db2 = statusRepository.database.__db;
                            db2.b();
                            // The SQL gets one "?" per collected id, separated by commas, so the
                            // placeholder count always equals arrayList2.size().
                            StringBuilder sb = new StringBuilder("DELETE FROM VideoDetailsBucket WHERE id IN (");
                            int size = arrayList2.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                sb.append("?");
                                if (i3 < size - 1) {
                                    sb.append(",");
                                }
                            }
                            String sb2 = sb.append(")").toString();
                            La.j.e(sb2, "sql");
                            db2.a();
                            db2.b();
                            S1.i compileStatement = db2.g().t().c(sb2);
                            // Bind positions start at 1 and follow the order of arrayList2, so
                            // each id lands on its own placeholder.
                            int i4 = 1;
                            for (Integer id : arrayList2) {
                                compileStatement.p(i4, id.intValue());
                                i4++;
                            }
                            db2.c();
                            try {
                                compileStatement.a();
                                // This runs only if the statement returns without throwing. The
                                // call in finally runs either way.
                                db2.n();
                            } finally {
                                db2.j();
                            }
                        }
                        i = i2;
                    }
                }
                return wa.l_2.a;
            }
            case 1: {
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                o_2 db = downloadDao.__db;
                db.b();
                N1.v_2 sharedSQLiteStatement = downloadDao.deleteCookiesStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                // A constant 0 is bound at position 1 for deleteCookiesStatement.
                acquire.p(1, 0);
                try {
                    db.c();
                    try {
                        acquire.a();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    // The statement is handed back in an outer finally, so this happens after the
                    // inner finally even when execution throws.
                    sharedSQLiteStatement.c(acquire);
                }
                return wa.l_2.a;
            }
            case 2: {
                La.j.e((AppDatabase) obj, "p1");
                StatusRepository statusRepository2 = this.obj;
                // getSelectedTab's result is used without a null check. If it returns null, this
                // throws NullPointerException before anything is deleted.
                int tabId = statusRepository2.database.getSelectedTab().getTabId();
                statusRepository2.database.deleteBatchById(tabId);
                return wa.l_2.a;
            }
            case 3: {
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                o_2 db = downloadDao.__db;
                db.b();
                N1.v_2 sharedSQLiteStatement = downloadDao.deleteAllBookmarksStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                try {
                    db.c();
                    try {
                        acquire.a();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire);
                }
                return wa.l_2.a;
            }
            default: {
                La.j.e((AppDatabase) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                o_2 db = downloadDao.__db;
                db.b();
                N1.v_2 sharedSQLiteStatement = downloadDao.deleteTabStatement;
                S1.i acquire = sharedSQLiteStatement.a();
                try {
                    db.c();
                    try {
                        acquire.a();
                        db.n();
                    } finally {
                        db.j();
                    }
                } finally {
                    sharedSQLiteStatement.c(acquire);
                }
                return wa.l_2.a;
            }
        }
    }
}
