/*
 * Concrete Room database that supplies the table change tracker, the SQLite open helper and the
 * download DAO. createOpenHelper wraps a DownloadSchemaDelegate in a RoomOpenHelper, and that
 * delegate reports create and open events back through onDelegateOpen, which stores the live
 * handle and starts the tracker before user callbacks run. The DAO is built lazily, once per
 * database instance, and then shared by every caller. clearAllTables works on the same nine table
 * names the tracker watches, so the two lists must be kept in step when a table is added or
 * renamed.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.db;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import delegates.DownloadSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.download2.DownloadDao;

public final class DownloadInfoDB_Impl extends DownloadInfoDB {
    /**
     * Written only inside the synchronized block of downloadInfoDao; volatile so the unlocked
     * first read sees a fully built DAO.
     */
    public volatile DownloadDao _downloadDao;

    @Override // persistence.DatabaseBase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so no shadow tables or views are registered; observers can be
        // notified only for these nine table names.
        return new InvalidationTracker(this, hashMap, hashMap2, "VideoToDownload", "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket", "NewTabs", "TabsHistory", "VideoDetailsBucket");
    }

    @Override // persistence.DatabaseBase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate holds this database so it can call onDelegateOpen; the two hash strings are
        // handed to RoomOpenHelper for its schema identity checks.
        RoomOpenHelper schemaCallback = new RoomOpenHelper(config, new DownloadSchemaDelegate(this), "3231e1322bf523754b3e577975de5bcb", "de97a59aff80f6cb44fef44482fae874");
        Context context = config.context;
        String str = config.name;
        Configuration helperConfig = new Configuration(context, str, schemaCallback, false, false);
        // The concrete SQLite helper comes from whatever factory the builder placed in the
        // configuration.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override // persistence.DatabaseBase
    public final List getAutoMigrations(Map hashMap) {
        // No automatic migrations are declared, so schema changes rely on migrations given to the
        // builder.
        return new ArrayList();
    }

    @Override // persistence.DatabaseBase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // persistence.DatabaseBase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DownloadDao is registered with an empty list, meaning it needs no type converters
        // supplied from outside.
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Empties the nine tables the tracker lists, in one transaction.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : new String[]{"VideoToDownload", "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket", "NewTabs", "TabsHistory", "VideoDetailsBucket"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended so the checkpoint sees the committed deletes.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; if this call was nested in an outer
            // transaction, endTransaction leaves that one open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by DownloadSchemaDelegate (another package, so it cannot reach RoomDatabase's protected
     * members): on open keeps the handle and starts table tracking, then runs the builder callbacks.
     */
    public final void onDelegateOpen(androidx.sqlite.db.SupportSQLiteDatabase db, boolean opened) {
        if (opened) {
            // When opened is false only onCreate callbacks run, and the handle and tracker are
            // left untouched.
            this.mDatabase = db;
            internalInitInvalidationTracker(db);
        }
        if (this.mCallbacks != null) {
            for (Callback callback : this.mCallbacks) {
                if (opened) {
                    callback.onOpen(db);
                } else {
                    callback.onCreate(db);
                }
            }
        }
    }

    @Override // renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB
    public final DownloadDao downloadInfoDao() {
        DownloadDao downloadDao;
        // Double-checked locking: after the first call returns, later calls skip the lock
        // entirely.
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao(this);
            }
            downloadDao = this._downloadDao;
        }
        return downloadDao;
    }
}
