/*
 * Reads and writes the app's download, batch, video-details and tab tables through the Room
 * database passed to the constructor. Inserts go through entity adapters. Updates and deletes go
 * through reusable statements that are acquired from a provider, bound, run and released. Reads
 * use one-off RoomSQLiteQuery objects whose cursors are mapped to model objects by column name.
 * Each write runs in its own transaction and commits only if no exception is thrown. The adapters
 * and providers are built once in the constructor and share the same database instance, which is
 * also held as both database and __db.
 */
package app.download2;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB_Impl;
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoToDownloadDB;

import java.util.ArrayList;

public final class DownloadDao {
    public final ByteStrings __byteDonTDelete = new ByteStrings();
    public final DownloadInfoDB_Impl database;
    public final DownloadInfoDB_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfBatchDetailsBucket;
    public final EntityInsertAdapter __insertAdapter1;
    public final EntityInsertAdapter __insertAdapter2;
    public final EntityInsertAdapter __insertAdapterOfDownloadBucket;
    public final EntityInsertAdapter __insertAdapter4;
    public final EntityInsertAdapter __insertAdapterOfInProgressDownloadBucket;
    public final VideoToDownloadInsertAdapter __videoToDownloadInsertAdapter;
    public final EntityInsertAdapter __insertAdapterOfNewTabs;
    public final EntityInsertAdapter __insertAdapterOfVideoDetailsBucket;
    public final SqlStatementProvider __preparedStmt0;
    public final SqlStatementProvider __preparedStmtOfDeleteDownloadById;
    public final SqlStatementProvider __preparedStmt2;
    public final SqlStatementProvider __preparedStmt3;
    public final SqlStatementProvider __preparedStmt4;
    public final SqlStatementProvider __preparedStmt5;
    public final SqlStatementProvider __preparedStmtOfDeleteInProgressDownloadById;
    public final SqlStatementProvider __preparedStmt7;
    public final SqlStatementProvider __preparedStmt8;
    public final SqlStatementProvider __preparedStmt9;
    public final SqlStatementProvider __preparedStmt10;
    public final SqlStatementProvider __preparedStmt11;
    public final SqlStatementProvider __preparedStmt12;
    public final SqlStatementProvider __preparedStmtOfUpdateChecked;
    public final SqlStatementProvider __preparedStmt14;
    public final SqlStatementProvider __preparedStmt15;
    public final SqlStatementProvider __preparedStmt16;
    public final SqlStatementProvider __preparedStmt17;
    public final SqlStatementProvider __preparedStmt18;
    public final SqlStatementProvider __preparedStmt19;
    public final SqlStatementProvider __preparedStmt20;
    public final SqlStatementProvider __preparedStmt21;
    public final SqlStatementProvider __preparedStmtOfUpdateVideoPathWithName;
    public final SqlStatementProvider __preparedStmtOfResetSelection;
    public final SqlStatementProvider __preparedStmt24;
    public final SqlStatementProvider __preparedStmt25;
    public final SqlStatementProvider __preparedStmt26;
    public final SqlStatementProvider __preparedStmt27;
    public final SqlStatementProvider __preparedStmtOfUpdateLocked;
    public final SqlStatementProvider __preparedStmt29;
    public final ClearDownloadsStatement __preparedStmtOfClearDownloads;

    /**
     * The integer passed to each adapter or provider picks the entity or SQL statement it serves,
     * and the methods below depend on these exact pairings. For example, insertDownload uses
     * insert adapter 3, deleteInProgressDownloadById uses statement 6, updateChecked uses 13,
     * resetSelection uses 23 and updateLocked uses 28.
     */
    public DownloadDao(DownloadInfoDB_Impl _db) {
        super();
        this.database = _db;
        this.__db = _db;
        this.__insertAdapterOfBatchDetailsBucket = new EntityInsertAdapter(_db, 0);
        this.__insertAdapter1 = new EntityInsertAdapter(_db, 1);
        this.__insertAdapter2 = new EntityInsertAdapter(_db, 2);
        this.__insertAdapterOfDownloadBucket = new EntityInsertAdapter(_db, 3);
        this.__insertAdapter4 = new EntityInsertAdapter(_db, 4);
        this.__insertAdapterOfInProgressDownloadBucket = new EntityInsertAdapter(_db, 5);
        // Unlike the indexed insert adapters, this one is given the DAO itself as well as the
        // database.
        this.__videoToDownloadInsertAdapter = new VideoToDownloadInsertAdapter(this, _db);
        this.__insertAdapterOfNewTabs = new EntityInsertAdapter(_db, 6);
        this.__insertAdapterOfVideoDetailsBucket = new EntityInsertAdapter(_db, 7);
        new DeleteOrUpdateAdapter(_db, 0);
        new DeleteOrUpdateAdapter(_db, 1);
        new DeleteOrUpdateAdapter(_db, 2);
        new DeleteOrUpdateAdapter(_db, 3);
        new DeleteOrUpdateAdapter(_db, 4);
        new DeleteOrUpdateAdapter(_db, 5);
        new DeleteOrUpdateAdapter(_db, 6);
        this.__preparedStmt0 = new SqlStatementProvider(_db, 0);
        this.__preparedStmtOfDeleteDownloadById = new SqlStatementProvider(_db, 1);
        this.__preparedStmt2 = new SqlStatementProvider(_db, 2);
        this.__preparedStmt3 = new SqlStatementProvider(_db, 3);
        this.__preparedStmt4 = new SqlStatementProvider(_db, 4);
        this.__preparedStmt5 = new SqlStatementProvider(_db, 5);
        this.__preparedStmtOfDeleteInProgressDownloadById = new SqlStatementProvider(_db, 6);
        this.__preparedStmt7 = new SqlStatementProvider(_db, 7);
        this.__preparedStmt8 = new SqlStatementProvider(_db, 8);
        this.__preparedStmt9 = new SqlStatementProvider(_db, 9);
        this.__preparedStmt10 = new SqlStatementProvider(_db, 10);
        this.__preparedStmt11 = new SqlStatementProvider(_db, 11);
        this.__preparedStmt12 = new SqlStatementProvider(_db, 12);
        this.__preparedStmtOfUpdateChecked = new SqlStatementProvider(_db, 13);
        this.__preparedStmt14 = new SqlStatementProvider(_db, 14);
        this.__preparedStmt15 = new SqlStatementProvider(_db, 15);
        this.__preparedStmt16 = new SqlStatementProvider(_db, 16);
        this.__preparedStmt17 = new SqlStatementProvider(_db, 17);
        this.__preparedStmt18 = new SqlStatementProvider(_db, 18);
        this.__preparedStmt19 = new SqlStatementProvider(_db, 19);
        this.__preparedStmt20 = new SqlStatementProvider(_db, 20);
        this.__preparedStmt21 = new SqlStatementProvider(_db, 21);
        this.__preparedStmtOfUpdateVideoPathWithName = new SqlStatementProvider(_db, 22);
        this.__preparedStmtOfResetSelection = new SqlStatementProvider(_db, 23);
        this.__preparedStmt24 = new SqlStatementProvider(_db, 24);
        this.__preparedStmt25 = new SqlStatementProvider(_db, 25);
        this.__preparedStmt26 = new SqlStatementProvider(_db, 26);
        this.__preparedStmt27 = new SqlStatementProvider(_db, 27);
        this.__preparedStmtOfUpdateLocked = new SqlStatementProvider(_db, 28);
        this.__preparedStmt29 = new SqlStatementProvider(_db, 29);
        this.__preparedStmtOfClearDownloads = new ClearDownloadsStatement(_db, 0);
    }

    public void insertDownload(DownloadBucket downloadBucket) {
        // Checks, before any work, that this blocking call is not being made from a coroutine
        // context tied to a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the insert back. Only a clean insert is committed.
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfDownloadBucket.insert(downloadBucket);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses the same commit-or-roll-back pattern as insertDownload, but with the in-progress
     * adapter, index 5.
     */
    public void insertInProgressDownload(InProgressDownloadBucket inProgressDownloadBucket) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfInProgressDownloadBucket.insert(inProgressDownloadBucket);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Goes through the dedicated VideoToDownloadInsertAdapter rather than an indexed
     * EntityInsertAdapter; the transaction wrapping is unchanged.
     */
    public void insertVideoToDownload(VideoToDownloadDB videoToDownloadDB) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__videoToDownloadInsertAdapter.insert(videoToDownloadDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes a tab with adapter 6; getSelectedTab and getLatestTab read these rows back.
     */
    public void insertTab(NewTabs newTabs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfNewTabs.insert(newTabs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses adapter 7 inside its own transaction.
     */
    public void insertVideoDetails(VideoDetailsBucket videoDetailsBucket) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfVideoDetailsBucket.insert(videoDetailsBucket);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses adapter 0, whose rows getBatchDetails and getBatchCount later read by batchId.
     */
    public void insertBatchDetails(BatchDetailsBucket batchDetailsBucket) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertAdapterOfBatchDetailsBucket.insert(batchDetailsBucket);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void deleteInProgressDownloadById(int id) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from its provider and bound before the transaction starts;
        // placeholder 1 receives the id.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteInProgressDownloadById.acquire();
        _stmt.bindLong(1, id);
        // The outer finally returns the statement to its provider even if executing or ending the
        // transaction throws, so a failed delete does not keep it held.
        try {
            this.database.beginTransaction();
            try {
                // The affected-row count from executeUpdateDelete is discarded, so deleting an id
                // that does not exist completes silently.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteInProgressDownloadById.release(_stmt);
        }
    }

    /** DELETE FROM BatchDetailsBucket WHERE id = ? (statement 6), as deleteInProgressDownloadById. */
    public void deleteById(int id) {
        deleteInProgressDownloadById(id);
    }

    public void deleteDownloadById(int id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDownloadById.acquire();
        // Follows the same acquire, bind, transaction and release order as
        // deleteInProgressDownloadById, but with statement 1.
        _stmt.bindLong(1, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteDownloadById.release(_stmt);
        }
    }

    public void updateChecked(int id, int isChecked) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateChecked.acquire();
        // Binding follows the statement's placeholder order, with isChecked first and id second.
        // For example, updateChecked(7, 1) binds 1 and then 7.
        _stmt.bindLong(1, isChecked);
        _stmt.bindLong(2, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateChecked.release(_stmt);
        }
    }

    public void updateVideoPathWithName(int id, long videoSize, String videoName, String videoPath) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateVideoPathWithName.acquire();
        // Placeholders 1–4 take name, path, size and id in that order, which is not the parameter
        // order of the method.
        _stmt.bindString(1, videoName);
        _stmt.bindString(2, videoPath);
        _stmt.bindLong(3, videoSize);
        _stmt.bindLong(4, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateVideoPathWithName.release(_stmt);
        }
    }

    public void resetSelection() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfResetSelection.acquire();
        // Binds the constants 0 and 1 to the statement's two placeholders. Which columns they
        // affect is fixed by statement 23's SQL, not here.
        _stmt.bindLong(1, 0);
        _stmt.bindLong(2, 1);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfResetSelection.release(_stmt);
        }
    }

    public void updateLocked(int id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLocked.acquire();
        // Binds 0 as the first value and the caller's id as the second, so every call writes the
        // same value 0 for the matched row.
        _stmt.bindLong(1, 0);
        _stmt.bindLong(2, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateLocked.release(_stmt);
        }
    }

    public NewTabs getSelectedTab() {
        NewTabs newTabs;
        // selectedTab holds booleans as integers, so 1 is bound for true. LIMIT 1 returns at most
        // one tab even if several are marked.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs WHERE selectedTab = ? LIMIT 1", 1);
        statement.bindLong(1, ((long) 1));
        this.database.assertNotSuspendingTransaction();
        // The query runs without copying the cursor (false) and without a cancellation signal
        // (null).
        Cursor cursorQuery = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are resolved by name once before reading, so the mapping does not
            // depend on the table's column order.
            int columnIndexOrThrow = CursorUtil.getColumnIndex(cursorQuery, "tabId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursorQuery, "tabHostName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursorQuery, "hostUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursorQuery, "timeStamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursorQuery, "selectedTab");
            if (cursorQuery.moveToFirst()) {
                // selectedTab is read as an int, and any nonzero value becomes true.
                newTabs = new NewTabs(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5) != 0);
            }
            else {
                // No matching row gives null, which callers must handle.
                newTabs = null;
            }
            return newTabs;
        } finally {
            // Closing the cursor and releasing the query in the finally frees both even when
            // mapping a row throws.
            cursorQuery.close();
            statement.release();
        }
    }

    public NewTabs getLatestTab() {
        NewTabs newTabs;
        // Orders by timeStamp, newest first. If several tabs share the largest timeStamp, the
        // query does not fix which one is returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NewTabs ORDER BY timeStamp DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndex(cursorQuery, "tabId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursorQuery, "tabHostName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursorQuery, "hostUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursorQuery, "timeStamp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursorQuery, "selectedTab");
            if (cursorQuery.moveToFirst()) {
                newTabs = new NewTabs(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5) != 0);
            }
            else {
                // An empty NewTabs table gives null.
                newTabs = null;
            }
            return newTabs;
        } finally {
            cursorQuery.close();
            statement.release();
        }
    }

    public int getDownloadCount() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DownloadBucket", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, statement, false, null);
        try {
            // COUNT(*) yields one row even for an empty table, where getInt reads 0. The 0
            // fallback applies only if the cursor has no row at all.
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            statement.release();
        }

    }

    public int getBatchCount(int batchId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BatchDetailsBucket WHERE batchId = ?", 1);
        // A batchId with no rows gives a count of 0.
        statement.bindLong(1, batchId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, statement, false, null);
        try {
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            statement.release();
        }

    }

    public ArrayList<BatchDetailsBucket> getBatchDetails(int batchId) {
        ArrayList batchDetailsBucket;
        // Rows come back with the highest id first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM BatchDetailsBucket WHERE batchId = ? ORDER BY id DESC", 1);
        statement.bindLong(1, batchId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndex(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndex(cursorQuery, "videoPath");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndex(cursorQuery, "videoName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndex(cursorQuery, "videoSize");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndex(cursorQuery, "isChecked");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndex(cursorQuery, "isLocked");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndex(cursorQuery, "batchId");
            // The list is presized from the cursor's row count. With no matching rows the loop
            // never runs, and an empty list, not null, is returned.
            batchDetailsBucket = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // isChecked and isLocked are stored as integers and become true for any nonzero
                // value.
                batchDetailsBucket.add(new BatchDetailsBucket(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5) != 0, cursorQuery.getInt(columnIndexOrThrow6) != 0, cursorQuery.getInt(columnIndexOrThrow7)));
            }
        } finally {
            cursorQuery.close();
            statement.release();
        }

        // The list is returned only after the finally has closed the cursor and released the
        // query.
        return batchDetailsBucket;
    }
}
