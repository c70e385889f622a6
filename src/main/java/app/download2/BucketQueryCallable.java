/*
 * Runs one prepared Room query against the DAO's database and turns the cursor rows into model
 * objects, with the integer given to the constructor choosing the model type. Cases 0 to 4 and the
 * default read every row into an ArrayList of History, VideoDetailsBucket, NewTabs,
 * InProgressDownloadBucket or Bookmark objects. Case 5 reads at most one DownloadBucket, and case
 * 6 hands off to a list reader. Each branch opens its own cursor and closes it in a finally block,
 * so an exception thrown while mapping still frees the cursor. The query object is shared by every
 * call() on one instance and is released only in finalize, so it stays usable across repeated
 * calls.
 */
package app.download2;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object and the caller must cast to the type that
 * matches queryType. Type 5 yields a DownloadBucket or null, and every other value yields an
 * ArrayList.
 */
public final class BucketQueryCallable implements Callable {
    // Selects which entity the query result is mapped to in call()
    public final int queryType;
    /**
     * Only its __db field is used here, as the database that every branch queries.
     */
    public final DownloadDao dao;
    /**
     * The bound statement that every branch runs; it must select each column name the chosen
     * branch looks up, or getColumnIndexOrThrow fails.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the arguments as given without a range check, so any int outside 0 to 6, including
     * negative ones, selects the Bookmark branch in call().
     */
    public BucketQueryCallable(DownloadDao downloadInfoDAO_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.dao = downloadInfoDAO_Impl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Builds a DownloadBucket from the first result row only and returns null when the result is
     * empty. For example, a query that returns three rows yields an object for the first row, and
     * the other two are never read.
     */
    private final Object queryDownloadBucket() {
        // In Room's DBUtil.query, false means the cursor is not copied into memory first, and null
        // means no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        DownloadBucket downloadBucket;
        try {
            // Column indices are resolved once, before any row is read. A missing column throws
            // here, and the finally block still closes the cursor.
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
            // Stays null when moveToFirst reports no row, which gives the empty-result return
            // value.
            downloadBucket = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String videoPath = cursor.getString(videoPathIndex);
                String videoName = cursor.getString(videoNameIndex);
                String videoType = cursor.getString(videoTypeIndex);
                // SQLite stores this flag as an integer, so any non-zero value such as 2 reads as
                // true. It is read with getInt and no isNull check, so it comes out as a primitive
                // boolean rather than a nullable Boolean.
                boolean haveToDownload = cursor.getInt(haveToDownloadIndex) != 0;
                String videoDomainName = cursor.getString(videoDomainNameIndex);
                // Nullable numeric columns are checked with isNull before reading, so SQL NULL
                // becomes a Java null instead of the 0 that getInt would give.
                Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                // Three possible states: NULL gives null, 0 gives FALSE, and any other integer
                // gives TRUE.
                Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                downloadBucket = new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchId);
            }
        } finally {
            // Closing in finally frees the cursor both after a normal read and when a column
            // lookup throws.
            cursor.close();
        }
        return downloadBucket;
    }

    /**
     * Maps every row to a VideoDetailsBucket with the same column handling as cases 1 and 3 in
     * call(). If the SQL changes, all three copies need the same edit. The method returns an empty
     * list when no rows match.
     */
    private final Object queryVideoDetailsBuckets() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        ArrayList list;
        try {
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
            // Giving the list the cursor's row count as its initial capacity avoids regrowth. A
            // result with no rows gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so this loop visits each row exactly once,
            // in the query's order.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String videoUrl = cursor.getString(videoUrlIndex);
                String videoPath = cursor.getString(videoPathIndex);
                String videoName = cursor.getString(videoNameIndex);
                // videoType and the later columns allow NULL, while id, videoUrl, videoPath,
                // videoName and videoSize are read directly with no isNull check.
                String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                // Read as a primitive long, so the constructor receives a plain long rather than a
                // nullable Long.
                long videoSize = cursor.getLong(videoSizeIndex);
                Integer bandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                Integer isCheckedValue = cursor.isNull(isCheckedIndex) ? null : Integer.valueOf(cursor.getInt(isCheckedIndex));
                // Same three-state conversion as batch: NULL gives null, 0 gives FALSE, and any
                // other value gives TRUE.
                Boolean isChecked = isCheckedValue == null ? null : Boolean.valueOf(isCheckedValue.intValue() != 0);
                String hostName = cursor.isNull(hostNameIndex) ? null : cursor.getString(hostNameIndex);
                String downloadTime = cursor.isNull(downloadTimeIndex) ? null : cursor.getString(downloadTimeIndex);
                Integer isLockedValue = cursor.isNull(isLockedIndex) ? null : Integer.valueOf(cursor.getInt(isLockedIndex));
                Boolean isLocked = isLockedValue == null ? null : Boolean.valueOf(isLockedValue.intValue() != 0);
                Integer isNewVideoValue = cursor.isNull(isNewVideoIndex) ? null : Integer.valueOf(cursor.getInt(isNewVideoIndex));
                Boolean isNewVideo = isNewVideoValue == null ? null : Boolean.valueOf(isNewVideoValue.intValue() != 0);
                Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                Integer batchCount = cursor.isNull(batchCountIndex) ? null : Integer.valueOf(cursor.getInt(batchCountIndex));
                // Each row gives one new VideoDetailsBucket, so list order matches cursor order.
                list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final Object call() {
        // Dispatches on queryType: 0 History, 1 and 3 VideoDetailsBucket, 2 NewTabs, 4
        // InProgressDownloadBucket, 5 a single DownloadBucket, 6 VideoDetailsBucket through the
        // helper, and any other value Bookmark.
        switch (this.queryType) {
            case 0: {
                // Maps each row to a History object. Only timesVisited is treated as nullable.
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tabHostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabHostName");
                    int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostUrl");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int timesVisitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesVisited");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String tabHostName = cursor.getString(tabHostNameIndex);
                        String hostUrl = cursor.getString(hostUrlIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        // A NULL visit count is passed on as null rather than 0.
                        Integer timesVisited = cursor.isNull(timesVisitedIndex) ? null : Integer.valueOf(cursor.getInt(timesVisitedIndex));
                        list.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // The same mapping as queryVideoDetailsBuckets and case 3, written out inline.
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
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
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String videoUrl = cursor.getString(videoUrlIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                        long videoSize = cursor.getLong(videoSizeIndex);
                        Integer bandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Integer isCheckedValue = cursor.isNull(isCheckedIndex) ? null : Integer.valueOf(cursor.getInt(isCheckedIndex));
                        Boolean isChecked = isCheckedValue == null ? null : Boolean.valueOf(isCheckedValue.intValue() != 0);
                        String hostName = cursor.isNull(hostNameIndex) ? null : cursor.getString(hostNameIndex);
                        String downloadTime = cursor.isNull(downloadTimeIndex) ? null : cursor.getString(downloadTimeIndex);
                        Integer isLockedValue = cursor.isNull(isLockedIndex) ? null : Integer.valueOf(cursor.getInt(isLockedIndex));
                        Boolean isLocked = isLockedValue == null ? null : Boolean.valueOf(isLockedValue.intValue() != 0);
                        Integer isNewVideoValue = cursor.isNull(isNewVideoIndex) ? null : Integer.valueOf(cursor.getInt(isNewVideoIndex));
                        Boolean isNewVideo = isNewVideoValue == null ? null : Boolean.valueOf(isNewVideoValue.intValue() != 0);
                        Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                        Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        Integer batchCount = cursor.isNull(batchCountIndex) ? null : Integer.valueOf(cursor.getInt(batchCountIndex));
                        list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // Maps rows to NewTabs, keyed by the tabId column rather than id.
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
                    int tabIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabId");
                    int tabHostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabHostName");
                    int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostUrl");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int selectedTabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTab");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int tabId = cursor.getInt(tabIdIndex);
                        String tabHostName = cursor.getString(tabHostNameIndex);
                        String hostUrl = cursor.getString(hostUrlIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        // selectedTab has no NULL check, so it always gives a primitive boolean,
                        // where a NULL would read as false.
                        boolean selectedTab = cursor.getInt(selectedTabIndex) != 0;
                        list.add(new NewTabs(tabId, tabHostName, hostUrl, timeStamp, selectedTab));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // The same VideoDetailsBucket mapping as case 1 and queryVideoDetailsBuckets.
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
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
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String videoUrl = cursor.getString(videoUrlIndex);
                        String videoPath = cursor.getString(videoPathIndex);
                        String videoName = cursor.getString(videoNameIndex);
                        String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                        long videoSize = cursor.getLong(videoSizeIndex);
                        Integer bandwidth = cursor.isNull(bandwidthIndex) ? null : Integer.valueOf(cursor.getInt(bandwidthIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        Integer isCheckedValue = cursor.isNull(isCheckedIndex) ? null : Integer.valueOf(cursor.getInt(isCheckedIndex));
                        Boolean isChecked = isCheckedValue == null ? null : Boolean.valueOf(isCheckedValue.intValue() != 0);
                        String hostName = cursor.isNull(hostNameIndex) ? null : cursor.getString(hostNameIndex);
                        String downloadTime = cursor.isNull(downloadTimeIndex) ? null : cursor.getString(downloadTimeIndex);
                        Integer isLockedValue = cursor.isNull(isLockedIndex) ? null : Integer.valueOf(cursor.getInt(isLockedIndex));
                        Boolean isLocked = isLockedValue == null ? null : Boolean.valueOf(isLockedValue.intValue() != 0);
                        Integer isNewVideoValue = cursor.isNull(isNewVideoIndex) ? null : Integer.valueOf(cursor.getInt(isNewVideoIndex));
                        Boolean isNewVideo = isNewVideoValue == null ? null : Boolean.valueOf(isNewVideoValue.intValue() != 0);
                        Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                        Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        Integer batchCount = cursor.isNull(batchCountIndex) ? null : Integer.valueOf(cursor.getInt(batchCountIndex));
                        list.add(new VideoDetailsBucket(id, videoUrl, videoPath, videoName, videoType, videoSize, bandwidth, browserUrl, isChecked, hostName, downloadTime, isLocked, isNewVideo, batch, batchId, batchCount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // Maps rows to InProgressDownloadBucket. Every column except id is checked for NULL,
            // so all the flags become nullable Booleans and all the counters become nullable
            // wrappers.
            case 4: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                    int videoNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
                    int haveToDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveToDownload");
                    int videoBandwidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoBandwidth");
                    int videoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int urlCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlCount");
                    int currentDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentDownloaded");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int isResumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isResume");
                    int videoDomainNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDomainName");
                    int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int browserUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browserUrl");
                    int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                    int currentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentSize");
                    int isPauseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPause");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int batchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batch");
                    int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
                    // Sized to the cursor's row count, so an empty result returns an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String videoUrl = cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex);
                        String videoName = cursor.isNull(videoNameIndex) ? null : cursor.getString(videoNameIndex);
                        String videoType = cursor.isNull(videoTypeIndex) ? null : cursor.getString(videoTypeIndex);
                        Integer haveToDownloadValue = cursor.isNull(haveToDownloadIndex) ? null : Integer.valueOf(cursor.getInt(haveToDownloadIndex));
                        // For example, a stored 1 gives TRUE, 0 gives FALSE, and NULL gives null,
                        // so a caller cannot treat null as false without checking.
                        Boolean haveToDownload = haveToDownloadValue == null ? null : Boolean.valueOf(haveToDownloadValue.intValue() != 0);
                        Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                        Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                        Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                        // Downloaded amount and currentSize are kept as nullable Longs, so a NULL
                        // row stays distinguishable from 0.
                        Long currentDownloaded = cursor.isNull(currentDownloadedIndex) ? null : Long.valueOf(cursor.getLong(currentDownloadedIndex));
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        Integer isResumeValue = cursor.isNull(isResumeIndex) ? null : Integer.valueOf(cursor.getInt(isResumeIndex));
                        Boolean isResume = isResumeValue == null ? null : Boolean.valueOf(isResumeValue.intValue() != 0);
                        String videoDomainName = cursor.isNull(videoDomainNameIndex) ? null : cursor.getString(videoDomainNameIndex);
                        Integer isCompletedValue = cursor.isNull(isCompletedIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedIndex));
                        Boolean isCompleted = isCompletedValue == null ? null : Boolean.valueOf(isCompletedValue.intValue() != 0);
                        Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                        String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                        String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                        Long currentSize = cursor.isNull(currentSizeIndex) ? null : Long.valueOf(cursor.getLong(currentSizeIndex));
                        Integer isPauseValue = cursor.isNull(isPauseIndex) ? null : Integer.valueOf(cursor.getInt(isPauseIndex));
                        Boolean isPause = isPauseValue == null ? null : Boolean.valueOf(isPauseValue.intValue() != 0);
                        String videoPath = cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex);
                        Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                        Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                        Integer batchId = cursor.isNull(batchIdIndex) ? null : Integer.valueOf(cursor.getInt(batchIdIndex));
                        // The constructor's argument order differs from the column lookup order
                        // above, with videoPath passed near the end. Keep the two in step when
                        // adding columns.
                        list.add(new InProgressDownloadBucket(id, videoUrl, videoName, videoType, haveToDownload, videoBandwidth, videoSize, urlCount, currentDownloaded, status, isResume, videoDomainName, isCompleted, startTime, browserUrl, thumb, currentSize, isPause, videoPath, batch, batchId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            // The only branch that returns a single object (or null) instead of a list.
            case 5:
                return queryDownloadBucket();
            case 6:
                return queryVideoDetailsBuckets();
            // Reached for any queryType other than 0 to 6. It maps rows to Bookmark objects and
            // reads no id column.
            default: {
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList list;
                try {
                    int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostUrl");
                    int tabHostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabHostName");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String hostUrl = cursor.getString(hostUrlIndex);
                        String tabHostName = cursor.getString(tabHostNameIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        // hostUrl, tabHostName and timeStamp are read without NULL checks.
                        list.add(new Bookmark(hostUrl, tabHostName, timeStamp));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    /**
     * Releases the shared query once, when the garbage collector finalizes this instance. Every
     * case does the same, so the result does not depend on queryType, and the query remains valid
     * for every call() made before then.
     */
    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
