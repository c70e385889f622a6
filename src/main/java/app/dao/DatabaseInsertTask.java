/*
 * Runs one of a set of actions picked by kind, packaged as a Kotlin Function1 whose invoke
 * argument is an AppExecutors, a LiveData or a menu item number, depending on kind. Kinds 0–2 and
 * 10 write bookmarks, history, tab history and video details through Room. Kinds 3–8 build
 * LiveData queries that watch a table, and kind 9 reads the selected tab; each hands its result
 * with a caller-supplied callback to DatabaseExecutor.dispatch. Kinds 11–16 insert download
 * records, observe a LiveData or schedule a kind-10 task, and any other kind handles a menu item
 * on a VideoDownloadFragment.
 */
package app.dao;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import app.download.tasks.DownloadViewModel;
import app.download.tasks.FunctionObserver;
import app.download.tasks.HomeTabInitializer;
import app.download.tasks.LiveDataObserver;
import app.download.tasks.LiveDataSetter;
import app.download.ui.BookmarkListCallback;
import app.download.ui.VideoDownloadFragment;
import app.download2.BucketQueryCallable;
import app.download2.DownloadDao;
import app.layout.MainScreenBinding;
import app.ui.PreferenceHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.webkit.URLUtil;
import android.widget.Toast;

import norrerio.EngineSearchBinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.threading.AppExecutors;
import app.threading.DatabaseExecutor;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.TabsHistory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoToDownloadDB;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import kotlin.Unit;

import java.util.List;

/**
 * Holds no mutable state, so one instance can be invoked several times and repeats the same action
 * each time.
 */
public final class DatabaseInsertTask implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 to 16 have their own case, and every other value
     * falls through to the menu-handling default.
     */
    public final int kind;
    /**
     * first and second carry the chosen kind's two inputs, and their types differ per kind. For
     * kind 0, first is a StatusRepository and second a Bookmark; for the default branch, first is
     * an Activity and second a VideoDownloadFragment. A wrong type shows up only at invoke, as a
     * ClassCastException.
     */
    public final Object second;
    public final Object first;

    /**
     * Takes its arguments in the order first, kind, second, which is not the order the fields are
     * declared in.
     */
    public DatabaseInsertTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * What obj holds depends on kind: an AppExecutors for most cases, a LiveData for kind 12, and
     * a Number menu id for the default. Every branch that finishes returns Unit.INSTANCE, and
     * failures come out as exceptions.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Kotlin's parameter check throws NullPointerException on a null executors
                // argument, even though this branch never reads it.
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadDao dao = ((StatusRepository) first).dao;
                Bookmark bookmark = (Bookmark) second;
                RoomDatabase database = dao.database;
                // Room checks here that this blocking work is not running inside a suspending
                // transaction. The insert is committed only if it returns normally; endTransaction
                // in finally ends the transaction either way, and without setTransactionSuccessful
                // the insert is discarded.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    dao.__insertAdapter1.insert(bookmark);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            // Updates or inserts a History row keyed by hostUrl. One query checks whether the row
            // exists, a second reads timesVisited, and then the row is either updated in place or
            // inserted with the new count.
            case 1:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository = (StatusRepository) first;
                DownloadDao dao2 = statusRepository.dao;
                History history = (History) second;
                String hostUrl = history.getHostUrl();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE hostUrl = ?", 1);
                query.bindString(1, hostUrl);
                RoomDatabase database2 = dao2.database;
                database2.assertNotSuspendingTransaction();
                // The cursor is closed and the pooled query released in finally, so the pool entry
                // is returned even if reading the cursor throws.
                Cursor cursor = DBUtil.query(database2, query, false, null);
                boolean historyExists;
                try {
                    // Counts as existing only when a row comes back and its first selected column
                    // is nonzero; an empty result gives false.
                    historyExists = cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    query.release();
                }
                String countHostUrl = history.getHostUrl();
                DownloadDao dao3 = statusRepository.dao;
                RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT timesVisited FROM History WHERE hostUrl = ?", 1);
                countQuery.bindString(1, countHostUrl);
                RoomDatabase database3 = dao3.database;
                database3.assertNotSuspendingTransaction();
                // When no row matches, timesVisited stays 0.
                Cursor countCursor = DBUtil.query(database3, countQuery, false, null);
                int timesVisited = 0;
                try {
                    if (countCursor.moveToFirst()) {
                        timesVisited = countCursor.getInt(0);
                    }
                } finally {
                    countCursor.close();
                    countQuery.release();
                }
                // A missing row and a stored 0 are both treated as 1 before one is added, so the
                // first visit that gets written is 2. A stored 5 becomes 6.
                int newTimesVisited = (timesVisited == 0 ? 1 : timesVisited) + 1;
                if (historyExists) {
                    long timeStamp = history.getTimeStamp();
                    String updateHostUrl = history.getHostUrl();
                    database3.assertNotSuspendingTransaction();
                    // Reuses the DAO's shared prepared update. Values are bound as timeStamp,
                    // timesVisited and hostUrl, in that order, so they must line up with that
                    // statement's placeholders. The release in the outer finally returns the
                    // statement even if the transaction throws.
                    SharedSQLiteStatement updateHistoryStatement = dao3.__preparedStmt19;
                    SupportSQLiteStatement historyStatement = updateHistoryStatement.acquire();
                    historyStatement.bindLong(1, timeStamp);
                    historyStatement.bindLong(2, newTimesVisited);
                    historyStatement.bindString(3, updateHostUrl);
                    try {
                        database3.beginTransaction();
                        try {
                            historyStatement.executeUpdateDelete();
                            database3.setTransactionSuccessful();
                        } finally {
                            database3.endTransaction();
                        }
                    } finally {
                        updateHistoryStatement.release(historyStatement);
                    }
                } else {
                    // The new row gets id 0, the incoming host name, url and timestamp, and the
                    // computed visit count rather than the incoming object's own count.
                    History historyItem = new History(
                            0,
                            history.getTabHostName(),
                            history.getHostUrl(),
                            history.getTimeStamp(),
                            newTimesVisited);
                    database3.assertNotSuspendingTransaction();
                    database3.beginTransaction();
                    try {
                        dao3.__insertAdapter2.insert(historyItem);
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                }
                return Unit.INSTANCE;
            // Stamps the selected tab's id onto the incoming TabsHistory, which changes the
            // caller's object. It then updates the row with the same hostUrl, or inserts one if
            // none exists.
            case 2:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                StatusRepository statusRepository2 = (StatusRepository) first;
                // The selected tab is dereferenced directly, so a null result from getSelectedTab
                // throws NullPointerException here.
                int tabId = statusRepository2.dao.getSelectedTab().getTabId();
                TabsHistory tabsHistory = (TabsHistory) second;
                tabsHistory.setTabId(tabId);
                String tabsHostUrl = tabsHistory.getHostUrl();
                DownloadDao dao4 = statusRepository2.dao;
                RoomSQLiteQuery tabsQuery = RoomSQLiteQuery.acquire("SELECT * FROM TabsHistory WHERE hostUrl= ?", 1);
                tabsQuery.bindString(1, tabsHostUrl);
                RoomDatabase database4 = dao4.database;
                database4.assertNotSuspendingTransaction();
                Cursor tabsCursor = DBUtil.query(database4, tabsQuery, false, null);
                boolean tabsHistoryExists;
                try {
                    tabsHistoryExists = tabsCursor.moveToFirst() && tabsCursor.getInt(0) != 0;
                } finally {
                    tabsCursor.close();
                    tabsQuery.release();
                }
                // The update binds the timestamp and the incoming object's own id, not the id of
                // the row that the hostUrl lookup found.
                if (tabsHistoryExists) {
                    long tabsTimeStamp = tabsHistory.getTimeStamp();
                    int id = tabsHistory.getId();
                    database4.assertNotSuspendingTransaction();
                    SharedSQLiteStatement updateTabsHistoryStatement = dao4.__preparedStmt15;
                    SupportSQLiteStatement tabsStatement = updateTabsHistoryStatement.acquire();
                    tabsStatement.bindLong(1, tabsTimeStamp);
                    tabsStatement.bindLong(2, id);
                    try {
                        database4.beginTransaction();
                        try {
                            tabsStatement.executeUpdateDelete();
                            database4.setTransactionSuccessful();
                        } finally {
                            database4.endTransaction();
                        }
                    } finally {
                        updateTabsHistoryStatement.release(tabsStatement);
                    }
                } else {
                    database4.assertNotSuspendingTransaction();
                    database4.beginTransaction();
                    try {
                        dao4.__insertAdapter4.insert(tabsHistory);
                        database4.setTransactionSuccessful();
                    } finally {
                        database4.endTransaction();
                    }
                }
                return Unit.INSTANCE;
            // Builds a LiveData over all bookmarks, newest timeStamp first. The query has no
            // placeholders, hence the count 0.
            case 3:
                AppExecutors appDatabase = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase, "p1");
                DownloadDao dao5 = ((StatusRepository) first).dao;
                RoomSQLiteQuery bookmarkQuery = RoomSQLiteQuery.acquire("SELECT * FROM Bookmark ORDER BY timeStamp DESC", 0);
                RoomDatabase database5 = dao5.database;
                String[] bookmarkTables = {"Bookmark"};
                BucketQueryCallable bookmarkCallable = new BucketQueryCallable(dao5, bookmarkQuery, 7);
                // Room's invalidation tracker runs the callable again whenever any table in the
                // array changes, so observers get fresh lists.
                LiveData bookmarkLiveData = database5.getInvalidationTracker().createLiveData(bookmarkTables, bookmarkCallable);
                // Passes the LiveData, together with the caller's callback, to
                // DatabaseExecutor.dispatch along with the executors.
                DatabaseExecutor.dispatch(new DispatchLambda((BookmarkListCallback) second, 0, bookmarkLiveData), appDatabase);
                return Unit.INSTANCE;
            // Follows the same pattern for locked videos: isLocked is bound to 1, highest id
            // first.
            case 4:
                AppExecutors appDatabase2 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase2, "p1");
                DownloadDao dao6 = ((StatusRepository) first).dao;
                RoomSQLiteQuery lockedQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM VideoDetailsBucket WHERE isLocked = ? ORDER BY id DESC",
                        1);
                lockedQuery.bindLong(1, 1);
                RoomDatabase database6 = dao6.database;
                String[] lockedTables = {"VideoDetailsBucket"};
                BucketQueryCallable lockedCallable = new BucketQueryCallable(dao6, lockedQuery, 1);
                LiveData lockedLiveData = database6.getInvalidationTracker().createLiveData(lockedTables, lockedCallable);
                DatabaseExecutor.dispatch(new DispatchLambda((DispatchLambda) second, 1, lockedLiveData), appDatabase2);
                return Unit.INSTANCE;
            // Follows the same pattern for the open tabs in NewTabs, newest timeStamp first.
            case 5:
                AppExecutors appDatabase3 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase3, "p1");
                DownloadDao dao7 = ((StatusRepository) first).dao;
                RoomSQLiteQuery tabsListQuery = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs ORDER BY timeStamp DESC", 0);
                RoomDatabase database7 = dao7.database;
                String[] tabsTables = {"NewTabs"};
                BucketQueryCallable tabsCallable = new BucketQueryCallable(dao7, tabsListQuery, 2);
                LiveData tabsLiveData = database7.getInvalidationTracker().createLiveData(tabsTables, tabsCallable);
                DatabaseExecutor.dispatch(new DispatchLambda((LiveDataObserver) second, 2, tabsLiveData), appDatabase3);
                return Unit.INSTANCE;
            // Unlocked videos: isLocked is bound to 0, and rows whose isLocked is null match too.
            case 6:
                AppExecutors appDatabase4 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase4, "p1");
                DownloadDao dao8 = ((StatusRepository) first).dao;
                RoomSQLiteQuery unlockedQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM VideoDetailsBucket WHERE isLocked = ? or (isLocked is null) ORDER BY id DESC",
                        1);
                unlockedQuery.bindLong(1, 0);
                RoomDatabase database8 = dao8.database;
                String[] unlockedTables = {"VideoDetailsBucket"};
                BucketQueryCallable unlockedCallable = new BucketQueryCallable(dao8, unlockedQuery, 3);
                LiveData unlockedLiveData = database8.getInvalidationTracker().createLiveData(unlockedTables, unlockedCallable);
                DatabaseExecutor.dispatch(new DispatchLambda((LiveDataObserver) second, 3, unlockedLiveData), appDatabase4);
                return Unit.INSTANCE;
            // Downloads still waiting, selected with haveToDownload bound to 1, highest id first.
            case 7:
                AppExecutors appDatabase5 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase5, "p1");
                DownloadDao dao9 = ((StatusRepository) first).dao;
                RoomSQLiteQuery inProgressQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM InProgressDownloadBucket WHERE haveToDownload = ? ORDER BY id DESC ",
                        1);
                inProgressQuery.bindLong(1, 1);
                RoomDatabase database9 = dao9.database;
                String[] inProgressTables = {"InProgressDownloadBucket"};
                BucketQueryCallable inProgressCallable = new BucketQueryCallable(dao9, inProgressQuery, 4);
                LiveData inProgressLiveData = database9.getInvalidationTracker().createLiveData(inProgressTables, inProgressCallable);
                DatabaseExecutor.dispatch(new DispatchLambda((DatabaseInsertTask) second, 4, inProgressLiveData), appDatabase5);
                return Unit.INSTANCE;
            // Video rows filtered with hostName bound to "whatsapp" and isLocked bound to 0. The
            // query has two placeholders, hence the count 2.
            case 8:
                AppExecutors appDatabase6 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase6, "p1");
                DownloadDao dao10 = ((StatusRepository) first).dao;
                RoomSQLiteQuery withoutWhatsAppQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM VideoDetailsBucket WHERE hostName !=  ? AND isLocked = ? or (isLocked is null) ORDER BY id DESC",
                        2);
                withoutWhatsAppQuery.bindString(1, "whatsapp");
                withoutWhatsAppQuery.bindLong(2, 0);
                RoomDatabase database10 = dao10.database;
                String[] withoutWhatsAppTables = {"VideoDetailsBucket"};
                BucketQueryCallable withoutWhatsAppCallable = new BucketQueryCallable(dao10, withoutWhatsAppQuery, 6);
                LiveData withoutWhatsAppLiveData = database10.getInvalidationTracker().createLiveData(withoutWhatsAppTables, withoutWhatsAppCallable);
                DatabaseExecutor.dispatch(new DispatchLambda((DispatchLambda) second, 5, withoutWhatsAppLiveData), appDatabase6);
                return Unit.INSTANCE;
            // Reads the selected tab right here and passes it, with the HomeTabInitializer
            // callback, to DatabaseExecutor.dispatch.
            case 9:
                AppExecutors appDatabase7 = (AppExecutors) obj;
                Intrinsics.checkNotNullParameter(appDatabase7, "p1");
                NewTabs newTabs = ((StatusRepository) first).dao.getSelectedTab();
                DatabaseExecutor.dispatch(new DispatchLambda((HomeTabInitializer) second, 6, newTabs), appDatabase7);
                return Unit.INSTANCE;
            // Saves a video and adds batch bookkeeping only when getBatch equals Boolean.TRUE. A
            // null or false flag takes the plain insert in the else branch.
            case 10:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) second;
                boolean isBatch = Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
                StatusRepository statusRepository3 = (StatusRepository) first;
                if (isBatch) {
                    Number batchId = videoDetailsBucket.getBatchId();
                    if (batchId != null) {
                        int batchIdValue = batchId.intValue();
                        DownloadDao dao11 = statusRepository3.dao;
                        // Checks whether any stored video already has this batchId.
                        RoomSQLiteQuery batchQuery = RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE batchId = ?", 1);
                        batchQuery.bindLong(1, batchIdValue);
                        RoomDatabase database11 = dao11.database;
                        database11.assertNotSuspendingTransaction();
                        Cursor batchCursor = DBUtil.query(database11, batchQuery, false, null);
                        boolean batchExists;
                        try {
                            batchExists = batchCursor.moveToFirst() && batchCursor.getInt(0) != 0;
                        } finally {
                            batchCursor.close();
                            batchQuery.release();
                        }
                        // Existing batch: the count becomes getBatchCount(batchId) + 1, so a count
                        // of 3 becomes 4. It is written with updateChecked, and a detail row with
                        // both flags false is added. The video itself is not inserted on this
                        // path, because the method returns early.
                        if (batchExists) {
                            Number batchId2 = videoDetailsBucket.getBatchId();
                            DownloadDao dao12 = statusRepository3.dao;
                            int batchCount = (batchId2 != null ? dao12.getBatchCount(batchId2.intValue()) : 0) + 1;
                            Number batchId3 = videoDetailsBucket.getBatchId();
                            if (batchId3 != null) {
                                dao12.updateChecked(batchId3.intValue(), batchCount);
                            }
                            dao12.insertBatchDetails(
                                    new BatchDetailsBucket(
                                            videoDetailsBucket.getId(),
                                            videoDetailsBucket.getVideoPath(),
                                            videoDetailsBucket.getVideoName(),
                                            videoDetailsBucket.getVideoSize(),
                                            false,
                                            false,
                                            videoDetailsBucket.getBatchId() != null ? videoDetailsBucket.getBatchId().intValue() : -1));
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached for the first video of a batch, or when batchId is null. The video
                    // is inserted, then a detail row is added, and with a null batchId that row
                    // gets batch 1.
                    statusRepository3.dao.insertVideoDetails(videoDetailsBucket);
                    BatchDetailsBucket batchDetailsBucket = new BatchDetailsBucket(
                            videoDetailsBucket.getId(),
                            videoDetailsBucket.getVideoPath(),
                            videoDetailsBucket.getVideoName(),
                            videoDetailsBucket.getVideoSize(),
                            false,
                            false,
                            videoDetailsBucket.getBatchId() != null ? videoDetailsBucket
                                    .getBatchId().intValue() : 1);
                    statusRepository3.dao.insertBatchDetails(batchDetailsBucket);
                } else {
                    statusRepository3.dao.insertVideoDetails(videoDetailsBucket);
                }
                return Unit.INSTANCE;
            // Wraps the list from first in a VideoToDownloadDB with id 0 and inserts it. Here
            // first is the list and second the view model, the reverse of kind 16.
            case 11:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                VideoToDownloadDB videoToDownload = new VideoToDownloadDB(
                        0L,
                        (List) first);
                ((DownloadViewModel) second).repository.dao.insertVideoToDownload(videoToDownload);
                return Unit.INSTANCE;
            // Here obj is a LiveData rather than executors. It is observed for the lifetime of
            // first, a LifecycleOwner, and each emitted value goes through a FunctionObserver that
            // wraps a LiveDataSetter on the view model.
            case 12:
                LiveData liveData = (LiveData) obj;
                Intrinsics.checkNotNullParameter(liveData, "p1");
                LiveDataSetter liveDataSetter = new LiveDataSetter((DownloadViewModel) second, 5);
                FunctionObserver functionObserver = new FunctionObserver(0, liveDataSetter);
                liveData.observe((androidx.lifecycle.LifecycleOwner) first, functionObserver);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                ((DownloadViewModel) first).repository.dao.insertDownload(
                        (DownloadBucket) second);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                ((DownloadViewModel) first).repository.dao.insertInProgressDownload(
                        (InProgressDownloadBucket) second);
                return Unit.INSTANCE;
            // Does no database work itself. It builds a kind-10 task through the two-argument
            // constructor and hands it to DatabaseExecutor.execute with the repository, so the
            // batch logic above runs there.
            case 15:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                DownloadViewModel downloadViewModel = (DownloadViewModel) first;
                VideoDetailsBucket videoToInsert = (VideoDetailsBucket) second;
                StatusRepository videoRepository = downloadViewModel.repository;
                DatabaseExecutor.execute(videoRepository, new DatabaseInsertTask(videoToInsert, videoRepository));
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((AppExecutors) obj, "p1");
                ((DownloadViewModel) first).repository.dao.insertVideoToDownload(
                        new VideoToDownloadDB(0L, (ArrayList) second));
                return Unit.INSTANCE;
            // Any other kind: obj is a Number menu id, first the Activity and second the fragment.
            // Ids 11 to 16 each start an action; any other id does nothing and still returns Unit.
            default:
                final int menuItemId = ((Number) obj).intValue();
                final Activity activity = (Activity) first;
                final VideoDownloadFragment videoDownloadFragment = (VideoDownloadFragment) second;
                // Id 11 shares the search box text through a chooser. With no binding,
                // String.valueOf turns the null text into the string "null".
                if (menuItemId == 11) {
                    MainScreenBinding mainScreenBinding = videoDownloadFragment.binding;
                    String string = String.valueOf(mainScreenBinding != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding.engineSearch).searchInput).getText() : null);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017204));
                    intent.setFlags(402653184);
                    intent.putExtra("android.intent.extra.TEXT", string);
                    activity.startActivity(Intent.createChooser(intent, "Choose one"));
                } else if (menuItemId != 12) {
                    // Id 13 prepares a new tab and then raises the stored tab count. A stored 0,
                    // or a missing key read as 0, is treated as 1 and becomes 2; a stored 4
                    // becomes 5. With no SharedPreferences nothing is written, but the fragment
                    // still closes.
                    if (menuItemId == 13) {
                        videoDownloadFragment.getViewModel().prepareNewTab();
                        SharedPreferences preferences = videoDownloadFragment.getSettings().preferences;
                        Integer tabCount;
                        if (preferences != null) {
                            tabCount = preferences.getInt("num_of_tabs", 0);
                        } else {
                            tabCount = null;
                        }
                        if (tabCount != null && tabCount.intValue() == 0) {
                            tabCount = 1;
                        }
                        Integer newTabCount = null;
                        if (tabCount != null) {
                            newTabCount = tabCount.intValue() + 1;
                        }
                        if (newTabCount != null) {
                            videoDownloadFragment.getSettings().putInt(newTabCount, "num_of_tabs");
                            videoDownloadFragment.getViewModel().tabCount.setValue(newTabCount);
                        }
                        videoDownloadFragment.closeFragment(true);
                    } else if (menuItemId == 14) {
                        MainScreenBinding mainScreenBinding2 = videoDownloadFragment.binding;
                        String host;
                        if (URLUtil.isValidUrl(String.valueOf(mainScreenBinding2 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding2.engineSearch).searchInput).getText() : null))) {
                            MainScreenBinding mainScreenBinding3 = videoDownloadFragment.binding;
                            // Some URLs accepted by URLUtil (about:, javascript:, content:) are rejected by java.net.URL
                            try {
                                host = new URL(String.valueOf(mainScreenBinding3 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding3.engineSearch).searchInput).getText() : null)).getHost();
                            } catch (MalformedURLException e) {
                                host = "";
                            }
                        } else {
                            host = "";
                        }
                        MainScreenBinding mainScreenBinding4 = videoDownloadFragment.binding;
                        Bookmark bookmark2 = new Bookmark(
                                String.valueOf(mainScreenBinding4 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding4.engineSearch).searchInput).getText() : null),
                                host != null ? host : "",
                                System.currentTimeMillis());
                        StatusRepository repository = videoDownloadFragment.getViewModel().repository;
                        repository.getClass();
                        // Schedules a kind-0 task, which is the bookmark insert transaction at the
                        // top of invoke, and then shows a toast straight away without waiting for
                        // the insert.
                        DatabaseExecutor.execute(repository, new DatabaseInsertTask(repository, 0, bookmark2));
                        Toast.makeText(activity, videoDownloadFragment.getString(2132017219), 0).show();
                    } else if (menuItemId == 15) {
                        videoDownloadFragment.getViewModel().setListType("Bookmark");
                        videoDownloadFragment.getViewModel().openList.setValue(Boolean.TRUE);
                        videoDownloadFragment.pauseWebView();
                    } else if (menuItemId == 16) {
                        videoDownloadFragment.getViewModel().setListType("History");
                        videoDownloadFragment.getViewModel().openList.setValue(Boolean.TRUE);
                        videoDownloadFragment.pauseWebView();
                    }
                } else {
                    // Id 12 copies the search text only when both the binding and its text are
                    // non-null. Any exception from the clipboard service is swallowed, and the
                    // toast and the copiedTextSaved preference are written in either case.
                    MainScreenBinding mainScreenBinding5 = videoDownloadFragment.binding;
                    if ((mainScreenBinding5 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding5.engineSearch).searchInput).getText() : null) != null) {
                        MainScreenBinding mainScreenBinding6 = videoDownloadFragment.binding;
                        String string2 = String.valueOf(mainScreenBinding6 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding6.engineSearch).searchInput).getText() : null);
                        Intrinsics.checkNotNullParameter(activity, "context");
                        try {
                            Object systemService = activity.getSystemService("clipboard");
                            // If the service is not a ClipboardManager, clipboardManager stays
                            // null and the copy is skipped.
                            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                            ClipData clipDataNewPlainText = ClipData.newPlainText("label", string2);
                            if (clipboardManager != null) {
                                clipboardManager.setPrimaryClip(clipDataNewPlainText);
                            }
                        } catch (Exception unused) {
                        }
                        Toast.makeText(activity, videoDownloadFragment.getString(2132017288), 0).show();
                        PreferenceHelper preferenceHelper = videoDownloadFragment.getSettings();
                        MainScreenBinding mainScreenBinding7 = videoDownloadFragment.binding;
                        preferenceHelper.putString(
                                "copiedTextSaved",
                                String.valueOf(mainScreenBinding7 != null ? ((AppCompatEditText) ((EngineSearchBinding) mainScreenBinding7.engineSearch).searchInput).getText() : null));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for kind 10, with the repository as first and the video as second; kind 15 uses it.
     */
    public DatabaseInsertTask(VideoDetailsBucket videoDetailsBucket, StatusRepository statusRepository) {
        this.kind = 10;
        this.second = videoDetailsBucket;
        this.first = statusRepository;
    }
}
