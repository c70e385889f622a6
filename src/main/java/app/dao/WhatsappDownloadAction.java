/*
 * Records a downloaded file in the download database, or updates an existing record, depending on
 * which constructor built the action. Kind 0 inserts a DownloadBucket and an
 * InProgressDownloadBucket tagged with the literal "whatsapp". It then reads back the
 * DownloadBucket rows whose browserUrl is "whatsapp" and hands a VideoDetailsBucket keyed by the
 * first row's id to DatabaseInsertTask through DatabaseExecutor. Kind 1 runs __preparedStmt18 with
 * five bound values in one transaction. Both kinds return Unit.
 */
package app.dao;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.download2.DownloadDao;

import app.threading.AppExecutors;
import app.threading.DatabaseExecutor;

import android.database.Cursor;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

public final class WhatsappDownloadAction implements kotlin.jvm.functions.Function1 {
    /**
     * A File for kind 0 and a String for kind 1; invoke casts it to match, so the kind and the
     * stored type must agree, which each constructor ensures.
     */
    public final Object fileOrPath;
    /**
     * Bound or stored as a long: kind 0 puts it in the videoSize slot of both the DownloadBucket
     * and the VideoDetailsBucket, and kind 1 binds it at position 1.
     */
    public final long $time;
    public final int kind;
    public final String param;
    public final StatusRepository repository;
    public final String title;

    /**
     * Builds a kind 0 action; file must be non-null because invoke reads its absolute path.
     */
    public WhatsappDownloadAction(String str, long j, StatusRepository statusRepository, File file, String str2) {
        this.kind = 0;
        this.$time = j;
        this.repository = statusRepository;
        this.fileOrPath = file;
        this.title = str2;
        this.param = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                // One timestamp shared by both inserted rows.
                long currentTimeMillis = System.currentTimeMillis();
                Integer zero = 0;
                // By the constructor order used in the loop below: id 0, empty videoPath, param as
                // videoName, "whatsapp" as videoType and videoDomainName, and haveToDownload
                // false. Then bandwidth 0, $time as videoSize, no urlCount, isCompleted true, the
                // current time as startTime, "whatsapp.com" as browserUrl, and no batch fields.
                DownloadBucket downloadBucket = new DownloadBucket(0, "", this.param, "whatsapp", false, "whatsapp", zero, Long.valueOf(this.$time), null, true, Long.valueOf(currentTimeMillis), "whatsapp.com", null, null);
                StatusRepository statusRepository = this.repository;
                statusRepository.database.insertDownload(downloadBucket);
                InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, "", this.param, "whatsapp", Boolean.FALSE, zero, Long.valueOf(this.$time), null, null, "Completed", Boolean.FALSE, "whatsapp", Boolean.TRUE, Long.valueOf(currentTimeMillis), "whatsapp.com", null, null, null, null, Boolean.FALSE, null);
                DownloadDao downloadDao = statusRepository.database;
                downloadDao.insertInProgressDownload(inProgressDownloadBucket);
                // Filters on the literal "whatsapp"; with no ORDER BY, which matching row comes
                // first is up to SQLite.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket WHERE browserUrl = ?", 1);
                query.bindString(1, "whatsapp");
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
                ArrayList<DownloadBucket> allVideoHistory;
                try {
                    // Any absent column makes getColumnIndexOrThrow throw; the finally still
                    // closes the cursor and releases the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
                    int haveToDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveToDownload");
                    int videoDomainNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDomainName");
                    int videoBandwidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoBandwidth");
                    int videoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int urlCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlCount");
                    int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int browserUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browserUrl");
                    int batchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batch");
                    int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
                    allVideoHistory = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // videoPath, videoName, videoType and videoDomainName are read without
                        // null checks. The nullable columns map NULL to null, and the two plain
                        // boolean columns treat any nonzero value as true.
                        int id = cursor.getInt(idIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.getString(videoTypeIndex);
                        boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                        String videoDomainName = cursor.getString(videoDomainNameIndex);
                        Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                        Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                        Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                        boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                        Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Boolean batch = cursor.isNull(batchIndex) ? null : Boolean.valueOf(cursor.getInt(batchIndex) != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        allVideoHistory.add(new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload,
                                videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl,
                                batch, batchId));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // get(0) throws IndexOutOfBoundsException if no row matched the query.
                int historyId = allVideoHistory.get(0).getId();
                // Valid only for kind 0, whose constructor stores a File here.
                File file = (File) this.fileOrPath;
                String absolutePath = file.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNull(absolutePath);
                // In VideoDetailsBucket constructor order: the history id, empty videoUrl, the
                // file's absolute path as videoPath, param as videoName, title as videoType, and
                // $time as videoSize. Then "whatsapp.com" as browserUrl, "whatsapp" as hostName,
                // false for isChecked, isLocked, isNewVideo and batch, and batchCount 1.
                DatabaseExecutor.execute(statusRepository, new DatabaseInsertTask(new VideoDetailsBucket(historyId, "", absolutePath, this.param, this.title, this.$time, null, "whatsapp.com", Boolean.FALSE, "whatsapp", null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null, 1), statusRepository));
                return kotlin.Unit.INSTANCE;
            }
            // Reached only for kind 1: binds $time, title, the path string, 0 and param at
            // positions 1 to 5 of __preparedStmt18.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao3 = this.repository.database;
                downloadDao3.__db.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = downloadDao3.__preparedStmt18;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, this.$time);
                acquire.bindString(2, this.title);
                // The cast holds because the kind 1 constructor stores a String in fileOrPath.
                acquire.bindString(3, (String) this.fileOrPath);
                acquire.bindLong(4, 0);
                acquire.bindString(5, this.param);
                // endTransaction runs before release even on the early return; an update that
                // throws leaves the transaction unmarked, so it rolls back.
                try {
                    downloadDao3.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        downloadDao3.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        downloadDao3.__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
        }
    }

    /**
     * Builds a kind 1 action; its arguments come in a different order from the kind 0 constructor,
     * with the repository first.
     */
    public WhatsappDownloadAction(StatusRepository statusRepository, String str, long j, String str2, String str3) {
        this.kind = 1;
        this.repository = statusRepository;
        this.param = str;
        this.$time = j;
        this.title = str2;
        this.fileOrPath = str3;
    }
}
