/*
 * Loads one History row per host name from rows visited at least once, ordered from most visited
 * to least. The list is posted to the view model's historyLiveData. invoke runs the body at once
 * on a new instance from create. The query runs on the launching thread, which Room requires to be
 * a background thread.
 */
package app.download.tasks;

import androidx.room.util.CursorUtil;

import kotlin.jvm.functions.Function2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import renrano.allvideodownloader.hdvideodownloaderapp.model.History;

import java.util.ArrayList;

import kotlin.ResultKt;

public final class LoadHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadViewModel viewModel;

    public LoadHistoryCoroutine(DownloadViewModel downloadViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = downloadViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadHistoryCoroutine(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadHistoryCoroutine loadHistoryCoroutine = (LoadHistoryCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadHistoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The target LiveData is read before the query, but nothing is posted to it until every
        // row has been mapped.
        MutableLiveData historyLiveData = this.viewModel.historyLiveData;
        app.download2.DownloadDao dao = this.viewModel.repository.dao;
        // The WHERE clause drops rows whose timesVisited is zero, negative or null before
        // grouping. GROUP BY then reduces each tabHostName to a single result row, and the
        // remaining rows are sorted by timesVisited, largest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE timesVisited > 0 GROUP BY tabHostName ORDER BY timesVisited DESC", 0);
        RoomDatabase db = dao.database;
        db.assertNotMainThread();
        // false requests no cursor copy and null gives no cancellation signal, as in the other
        // hand-written Room reads here.
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        ArrayList arrayList;
        try {
            // Column indices are found once before the loop; if a column is missing, the lookup
            // throws and the load stops before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tabHostNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabHostName");
            int hostUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostUrl");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int timesVisitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timesVisited");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String tabHostName = cursor.getString(tabHostNameIndex);
                String hostUrl = cursor.getString(hostUrlIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                // timesVisited can be null in the table, so it is read as a nullable Integer,
                // after an isNull check, rather than with a bare getInt, which would give 0.
                Integer timesVisited = cursor.isNull(timesVisitedIndex) ? null : Integer.valueOf(cursor.getInt(timesVisitedIndex));
                arrayList.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
            }
        } finally {
            // The cursor closes and the pooled statement is released even if a row fails to map;
            // in that case the exception propagates and no list is posted.
            cursor.close();
            query.release();
        }
        historyLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
