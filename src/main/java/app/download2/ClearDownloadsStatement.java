package app.download2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * DownloadDao's clear-downloads statement (kind 0, the only one built): removes every
 * DownloadBucket row.
 */
public final class ClearDownloadsStatement extends SharedSQLiteStatement {
    public final int kind;

    public ClearDownloadsStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DownloadBucket";
    }
}
