package app.download.tasks;

import helpers.FileCopier;

import kotlin.jvm.functions.Function2;

import persistence.DatabaseHandle;
import persistence.QueryStatement;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import androidx.lifecycle.F_2;

import renrano.allvideodownloader.hdvideodownloaderapp.model.History;

import java.util.ArrayList;

import results.ResultUtils;

/**
 * Loads the visited-site history and hands it to historyLiveData only after the cursor has been
 * fully read.
 */
public final class LoadHistoryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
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
        ResultUtils.throwOnFailure(obj);
        F_2 historyLiveData = this.viewModel.historyLiveData;
        app.download2.DownloadDao dao = this.viewModel.repository.dao;
        // Only rows visited at least once are returned, one per host name, most visited first. In
        // SQLite the other columns of each grouped row come from one of that host's rows, not
        // necessarily the latest.
        QueryStatement query = QueryStatement.create(0, "SELECT * FROM History WHERE timesVisited > 0 GROUP BY tabHostName ORDER BY timesVisited DESC");
        DatabaseHandle db = dao.database;
        // Refuses to run on the main thread.
        db.assertNotMainThread();
        Cursor cursor = queries.CursorQueries.run(db, query);
        ArrayList arrayList;
        try {
            // Column positions are resolved once by name, before iterating rows.
            int idIndex = FileCopier.columnIndex(cursor, "id");
            int tabHostNameIndex = FileCopier.columnIndex(cursor, "tabHostName");
            int hostUrlIndex = FileCopier.columnIndex(cursor, "hostUrl");
            int timeStampIndex = FileCopier.columnIndex(cursor, "timeStamp");
            int timesVisitedIndex = FileCopier.columnIndex(cursor, "timesVisited");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String tabHostName = cursor.getString(tabHostNameIndex);
                String hostUrl = cursor.getString(hostUrlIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                Integer timesVisited = cursor.isNull(timesVisitedIndex) ? null : Integer.valueOf(cursor.getInt(timesVisitedIndex));
                arrayList.add(new History(id, tabHostName, hostUrl, timeStamp, timesVisited));
            }
        } finally {
            // The cursor is closed and the query released even when reading throws. In that case
            // the list is never handed on.
            cursor.close();
            query.release();
        }
        historyLiveData.g(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
