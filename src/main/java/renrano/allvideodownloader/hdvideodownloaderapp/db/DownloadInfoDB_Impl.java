package renrano.allvideodownloader.hdvideodownloaderapp.db;

import schema.SchemaCallback;

import persistence.DatabaseConfig;
import persistence.TableTracker;

import sqlite.HelperConfig;
import sqlite.SqliteHelper;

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
     * Volatile so that the unlocked first read in downloadInfoDao() only ever sees a fully
     * constructed DAO or null.
     */
    public volatile DownloadDao _downloadDao;

    @Override // persistence.DatabaseBase
    public final TableTracker createTableTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so the tracker knows only these nine table names. A table added to
        // the schema must also be listed here.
        return new TableTracker(this, hashMap, hashMap2, "VideoToDownload", "BatchDetailsBucket", "Bookmark", "DownloadBucket", "History", "InProgressDownloadBucket", "NewTabs", "TabsHistory", "VideoDetailsBucket");
    }

    @Override // persistence.DatabaseBase
    public final SqliteHelper createHelper(DatabaseConfig config) {
        SchemaCallback schemaCallback = new SchemaCallback(config, new DownloadSchemaDelegate(this), "3231e1322bf523754b3e577975de5bcb", "de97a59aff80f6cb44fef44482fae874");
        Context context = config.context;
        String str = config.name;
        HelperConfig helperConfig = new HelperConfig(context, str, schemaCallback, false, false);
        return config.factory.create(helperConfig);
    }

    @Override // persistence.DatabaseBase
    public final List createMigrations(LinkedHashMap hashMap) {
        // No migrations are registered; the list is always empty.
        return new ArrayList();
    }

    @Override // persistence.DatabaseBase
    public final Set getMigrationSpecs() {
        return new HashSet();
    }

    @Override // persistence.DatabaseBase
    public final Map getDaoConverters() {
        HashMap hashMap = new HashMap();
        // DownloadDao is registered with an empty converter list.
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB
    public final DownloadDao downloadInfoDao() {
        DownloadDao downloadDao;
        // Double-checked locking. The fast path skips the lock once the DAO exists. The second
        // null check inside the lock keeps two threads that both saw null from building two DAOs.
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
