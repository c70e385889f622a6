/*
 * Runs as a coroutine body that never suspends. invoke makes a new instance through create and
 * executes invokeSuspend at once, which queries the buckets through the DAO's Room database by
 * hand, maps each row to a DownloadBucket and posts the list. The cursor and the pooled statement
 * are released before the post, and a failure while reading leaves bucketsLive unchanged.
 */
package app.download.tasks;

import androidx.room.util.CursorUtil;

import kotlin.jvm.functions.Function2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;

import java.util.ArrayList;

import kotlin.ResultKt;

/**
 * Loads every download bucket, newest id first, and hands the list to bucketsLive.
 */
public final class LoadDownloadBucketsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadViewModel viewModel;

    public LoadDownloadBucketsCoroutine(DownloadViewModel downloadViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadDownloadBucketsCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadDownloadBucketsCoroutine loadDownloadBucketsCoroutine = (LoadDownloadBucketsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadDownloadBucketsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so no query is started in that case.
        ResultKt.throwOnFailure(obj);
        MutableLiveData bucketsLiveData = this.viewModel.bucketsLive;
        app.download2.DownloadDao dao = this.viewModel.repository.dao;
        // The SQL has no bind arguments, hence 0; acquire returns a pooled statement that must be
        // released after use, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadBucket ORDER BY id DESC", 0);
        RoomDatabase db = dao.database;
        // Room throws here if this runs on the main thread, so the coroutine has to be launched on
        // a background dispatcher.
        db.assertNotMainThread();
        // false asks for no cursor copy, and null supplies no cancellation signal, so the query
        // runs to completion once started.
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        ArrayList arrayList;
        try {
            // Each column index is looked up once, before the loop; a missing column throws
            // IllegalArgumentException and ends the load.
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
            // Sizing the list to the row count means it does not need to grow while rows are
            // added.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String videoPath = cursor.getString(videoPathIndex);
                String videoName = cursor.getString(videoNameIndex);
                String videoType = cursor.getString(videoTypeIndex);
                int haveToDownload = cursor.getInt(haveToDownloadIndex);
                String videoDomainName = cursor.getString(videoDomainNameIndex);
                // Nullable columns are checked with isNull first, because getInt on a null column
                // returns 0, which would make a missing value look like zero.
                Integer videoBandwidth = cursor.isNull(videoBandwidthIndex) ? null : Integer.valueOf(cursor.getInt(videoBandwidthIndex));
                Long videoSize = cursor.isNull(videoSizeIndex) ? null : Long.valueOf(cursor.getLong(videoSizeIndex));
                Integer urlCount = cursor.isNull(urlCountIndex) ? null : Integer.valueOf(cursor.getInt(urlCountIndex));
                boolean batchIdNull = false;
                // Stored integers become booleans by comparison with zero: 0 gives false, and 1 or
                // any other non-zero value gives true.
                boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                String browserUrl = cursor.isNull(browserUrlIndex) ? null : cursor.getString(browserUrlIndex);
                Integer batchValue = cursor.isNull(batchIndex) ? null : Integer.valueOf(cursor.getInt(batchIndex));
                // batch has three states: a null column stays null, 0 gives false, and 2, for
                // example, gives true.
                Boolean batch = batchValue == null ? null : Boolean.valueOf(batchValue.intValue() != 0);
                if (cursor.isNull(batchIdIndex)) {
                    batchIdNull = true;
                }
                // batchId is read only if the earlier isNull check found a value, so a null column
                // becomes a null Integer rather than 0.
                arrayList.add(new DownloadBucket(id, videoPath, videoName, videoType, haveToDownload != 0, videoDomainName, videoBandwidth, videoSize, urlCount, isCompleted, startTime, browserUrl, batch, batchIdNull ? null : Integer.valueOf(cursor.getInt(batchIdIndex))));
            }
        } finally {
            // The cursor closes and the statement returns to Room's pool even when mapping throws;
            // the exception then propagates, and nothing is posted.
            cursor.close();
            query.release();
        }
        // postValue is needed because this runs off the main thread; observers receive the list,
        // which may be empty, on the main thread.
        bucketsLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
