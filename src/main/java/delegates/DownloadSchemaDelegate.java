/*
 * Builds and checks the download database's schema for Room's open helper. createAllTables runs
 * each CREATE statement in TABLES and then records IDENTITY_HASH in Room's master table, and
 * dropAllTables removes the same tables by name. onValidateSchema takes the column names out of
 * those CREATE strings and compares them with the columns SQLite reports. onCreate and onOpen both
 * hand control back to DownloadInfoDB_Impl, and TABLES is the single list all of these steps read.
 */
package delegates;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB_Impl;

import java.util.HashSet;
import java.util.Set;

/**
 * Schema of DownloadInfoDB (the Room open-helper delegate that DownloadInfoDB_Impl.createOpenHelper
 * passes to RoomOpenHelper). The tables follow the entity models (one column per constructor field,
 * NOT NULL for the non-null Kotlin types, Int id keys assigned by SQLite when 0 is stored) and the SQL
 * that DownloadDao, SqlStatementProvider and the DAO callers run. The identity hash written here is the
 * one DownloadInfoDB_Impl passes to RoomOpenHelper.
 */
public final class DownloadSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Written into the master table by createAllTables, so an opened database carries the same
     * hash that DownloadInfoDB_Impl passes to RoomOpenHelper.
     */
    public static final String IDENTITY_HASH = "3231e1322bf523754b3e577975de5bcb";

    /** Table name followed by its CREATE statement, in the order of the tracker's table list. */
    public static final String[][] TABLES = {
        {"VideoToDownload", "CREATE TABLE IF NOT EXISTS `VideoToDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelList` TEXT NOT NULL)"},
        {"BatchDetailsBucket", "CREATE TABLE IF NOT EXISTS `BatchDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `batchId` INTEGER NOT NULL)"},
        {"Bookmark", "CREATE TABLE IF NOT EXISTS `Bookmark` (`hostUrl` TEXT NOT NULL, `tabHostName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`hostUrl`))"},
        {"DownloadBucket", "CREATE TABLE IF NOT EXISTS `DownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT NOT NULL, `haveToDownload` INTEGER NOT NULL, `videoDomainName` TEXT NOT NULL, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `isCompleted` INTEGER NOT NULL, `startTime` INTEGER, `browserUrl` TEXT, `batch` INTEGER, `batchId` INTEGER)"},
        {"History", "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `timesVisited` INTEGER)"},
        {"InProgressDownloadBucket", "CREATE TABLE IF NOT EXISTS `InProgressDownloadBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT, `videoName` TEXT, `videoType` TEXT, `haveToDownload` INTEGER, `videoBandwidth` INTEGER, `videoSize` INTEGER, `urlCount` INTEGER, `currentDownloaded` INTEGER, `status` TEXT, `isResume` INTEGER, `videoDomainName` TEXT, `isCompleted` INTEGER, `startTime` INTEGER, `browserUrl` TEXT, `thumb` TEXT, `currentSize` INTEGER, `isPause` INTEGER, `videoPath` TEXT, `batch` INTEGER, `batchId` INTEGER)"},
        {"NewTabs", "CREATE TABLE IF NOT EXISTS `NewTabs` (`tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `selectedTab` INTEGER NOT NULL)"},
        {"TabsHistory", "CREATE TABLE IF NOT EXISTS `TabsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabId` INTEGER NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)"},
        {"VideoDetailsBucket", "CREATE TABLE IF NOT EXISTS `VideoDetailsBucket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoUrl` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoType` TEXT, `videoSize` INTEGER NOT NULL, `bandwidth` INTEGER, `browserUrl` TEXT, `isChecked` INTEGER, `hostName` TEXT, `downloadTime` TEXT, `isLocked` INTEGER, `isNewVideo` INTEGER, `batch` INTEGER, `batchId` INTEGER, `batchCount` INTEGER)"},
    };

    /**
     * The database object that receives the onCreate and onOpen callbacks.
     */
    public final DownloadInfoDB_Impl database;

    public DownloadSchemaDelegate(DownloadInfoDB_Impl database) {
        // Schema version 1 is the version given to Room's delegate.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Tables are created in TABLES order, and each statement is IF NOT EXISTS, so running it
        // again on existing tables changes nothing.
        for (String[] table : TABLES) {
            db.execSQL(table[1]);
        }
        // The master table is created only after every data table, and then the identity hash row
        // is inserted into it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the tables named in TABLES are dropped; Room's master table is left in place.
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // onCreate and onOpen share one hook on DownloadInfoDB_Impl and differ only in this flag,
        // which is false here and true in onOpen.
        database.onDelegateOpen(db, false);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDelegateOpen(db, true);
    }

    /**
     * Left empty, so nothing runs before a migration.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Left empty, so nothing runs after a migration.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** Each table must exist with the columns its CREATE statement names. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            Set<String> expected = new HashSet<>();
            // Keeps everything after the first '(' and splits it on ", ". Each part that starts
            // with a backtick yields the name up to the next backtick, so for Bookmark "`hostUrl`
            // TEXT NOT NULL" gives hostUrl. "PRIMARY KEY(`hostUrl`))" is skipped, and the trailing
            // ")" on the last column does no harm.
            String columns = table[1].substring(table[1].indexOf('(') + 1);
            for (String part : columns.split(", ")) {
                if (part.startsWith("`")) {
                    expected.add(part.substring(1, part.indexOf('`', 1)));
                }
            }
            Set<String> found = TableInfo.read(db, table[0]).columns.keySet();
            // Only column names are compared, as sets, so types, nullability and order go
            // unchecked. A missing column and an extra column both fail.
            if (!expected.equals(found)) {
                // Validation stops at the first table that differs, and the message lists both
                // name sets.
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + table[0] + ").\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        // Reached only when every table in TABLES matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
