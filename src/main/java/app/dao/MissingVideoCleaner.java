/*
 * Runs one of five database jobs on the StatusRepository's DownloadDao, picked by kind, when
 * invoked with an AppExecutors. Kind 0 reads every VideoDetailsBucket row and checks each
 * videoPath on disk. It then deletes the rows whose file no longer exists, in one statement and
 * one transaction. Kinds 1, 3 and any other value each run a single prepared statement in its own
 * transaction, and kind 2 deletes the download whose id equals the selected tab's id. Each branch
 * returns Unit.
 */
package app.dao;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.download2.DownloadDao;

import app.threading.AppExecutors;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MissingVideoCleaner implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke: 0, 1, 2 and 3 have their own cases, and every other value,
     * negative ones included, takes the default.
     */
    public final int kind;
    public final StatusRepository obj;

    public MissingVideoCleaner(StatusRepository obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Every branch casts the argument to AppExecutors and checks it, but then does its
                // work through obj.database, not through the argument.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository = this.obj;
                DownloadDao downloadDao = statusRepository.database;
                // Newest first by id; the zero is the number of bind arguments, since the query
                // has none.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket ORDER BY id DESC", 0);
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
                ArrayList<VideoDetailsBucket> arrayList;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent;
                    // the finally below still closes the cursor and releases the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
                    int videoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int bandwidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bandwidth");
                    int browserUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browserUrl");
                    int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                    int hostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostName");
                    int downloadTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTime");
                    int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                    int isNewVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNewVideo");
                    int batchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batch");
                    int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
                    int batchCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchCount");
                    // Sized from the row count so the list does not have to grow while it fills.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, videoUrl, videoPath, videoName and videoSize are read without a null
                        // check. Every other column becomes null when the stored value is NULL,
                        // and integer flags become true for any nonzero value.
                        int id = cursor.getInt(idIndex);
                        String videoUrl = cursor.getString(videoUrlIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                        long videoSize = cursor.getLong(videoSizeIndex);
                        Integer bandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Boolean isChecked = cursor.isNull(isCheckedIndex) ? null : Boolean.valueOf(cursor.getInt(isCheckedIndex) != 0);
                        String hostName = cursor.isNull(hostNameIndex) ? null : cursor.getString(hostNameIndex);
                        String downloadTime = cursor.isNull(downloadTimeIndex) ? null : cursor.getString(downloadTimeIndex);
                        Boolean isLocked = cursor.isNull(isLockedIndex) ? null : Boolean.valueOf(cursor.getInt(isLockedIndex) != 0);
                        Boolean isNewVideo = cursor.isNull(isNewVideoIndex) ? null : Boolean.valueOf(cursor.getInt(isNewVideoIndex) != 0);
                        Boolean batch = cursor.isNull(batchIndex) ? null : Boolean.valueOf(cursor.getInt(batchIndex) != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        Integer batchCount = cursor.isNull(batchCountIndex) ? null : Integer.valueOf(cursor.getInt(batchCountIndex));
                        // Arguments follow the VideoDetailsBucket constructor order, which is the
                        // same order as the columns read above.
                        arrayList.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize,
                                bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch,
                                batchId, batchCount));
                    }
                } finally {
                    cursor.close();
                    // release hands the RoomSQLiteQuery back to Room's shared pool, so it must not
                    // be used afterwards.
                    query.release();
                }
                // Collect ids whose video file is gone and delete them once the last entry is reached
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                // With no rows the loop is skipped, nothing is deleted and Unit is returned.
                if (!arrayList.isEmpty()) {
                    Iterator<VideoDetailsBucket> it = arrayList.iterator();
                    // i is the zero-based position of next; i2 is kept so the counter advances
                    // only after the last-entry test below.
                    int i = 0;
                    while (it.hasNext()) {
                        int i2 = i + 1;
                        VideoDetailsBucket next = it.next();
                        // A row whose videoPath names no existing file or directory is queued for
                        // deletion by its id.
                        if (!new File(next.getVideoPath()).exists()) {
                            arrayList2.add(Integer.valueOf(next.getId()));
                        }
                        // This is true exactly once, on the final element, so all missing ids go
                        // into a single DELETE; if no file was missing, no statement is built.
                        // Example: rows come in as ids 9, 7, 4, and the files for 7 and 4 are
                        // gone, so the test passes at i 2 with the list [7, 4].
                        if (i == arrayList.size() - 1 && !arrayList2.isEmpty()) {
                            RoomDatabase db2 = statusRepository.database.__db;
                            db2.assertNotSuspendingTransaction();
                            // One placeholder per id, comma-separated: three ids give DELETE FROM
                            // VideoDetailsBucket WHERE id IN (?,?,?).
                            StringBuilder sb = new StringBuilder("DELETE FROM VideoDetailsBucket WHERE id IN (");
                            int size = arrayList2.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                sb.append("?");
                                if (i3 < size - 1) {
                                    sb.append(",");
                                }
                            }
                            String sb2 = sb.append(")").toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sb2, "sql");
                            // Room's check that this runs off the main thread; the statement is
                            // compiled on the writable database directly, not through a shared
                            // statement.
                            db2.assertNotMainThread();
                            db2.assertNotSuspendingTransaction();
                            androidx.sqlite.db.SupportSQLiteStatement compileStatement = db2.getOpenHelper().getWritableDatabase().compileStatement(sb2);
                            // Bind positions start at 1 and follow arrayList2's order, matching
                            // the placeholders one to one.
                            int i4 = 1;
                            for (Integer id : arrayList2) {
                                compileStatement.bindLong(i4, id.intValue());
                                i4++;
                            }
                            // The delete runs in its own transaction. A failure skips
                            // setTransactionSuccessful, so endTransaction rolls it back, and the
                            // compiled statement is closed either way.
                            db2.beginTransaction();
                            try {
                                compileStatement.executeUpdateDelete();
                                db2.setTransactionSuccessful();
                            } finally {
                                db2.endTransaction();
                                try {
                                    compileStatement.close();
                                } catch (java.io.IOException ignored) {
                                }
                            }
                        }
                        i = i2;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Runs __preparedStmt0 in a transaction with 0 bound to its only parameter, then
            // returns the statement to its shared holder.
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt0;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, 0);
                try {
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository2 = this.obj;
                // Reads the selected tab and passes its tabId to deleteDownloadById;
                // getSelectedTab's result is used without a null check.
                int tabId = statusRepository2.database.getSelectedTab().getTabId();
                statusRepository2.database.deleteDownloadById(tabId);
                return kotlin.Unit.INSTANCE;
            }
            // Same pattern as kind 1, but with __preparedStmt3 and no bound values.
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt3;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for kind 4 and for any value outside 0 to 3; runs __preparedStmt4 with no
            // bound values.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao downloadDao = this.obj.database;
                RoomDatabase db = downloadDao.__db;
                db.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = downloadDao.__preparedStmt4;
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
