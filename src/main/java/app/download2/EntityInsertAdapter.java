/*
 * Builds and fills the insert statements of eight Room entity tables in one adapter class, with
 * the table picked by the kind given at construction. Room's EntityInsertionAdapter takes the SQL
 * from createQuery when it prepares the statement. It then calls bind once per entity to fill the
 * placeholders before each insert runs. The two switches must therefore agree case by case. The
 * four static helpers at the end turn boxed or nullable values into either an SQL NULL or a long
 * or text binding.
 */
package app.download2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.TabsHistory;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

/**
 * The insertion adapters of DownloadDao, one class for all entities: kind picks the entity
 * (0 BatchDetailsBucket, 1 Bookmark, 2 History, 3 DownloadBucket, 4 TabsHistory,
 * 5 InProgressDownloadBucket, 6 NewTabs, 7 VideoDetailsBucket). Columns follow the tables of
 * delegates.DownloadSchemaDelegate; an id of 0 is stored as NULL so SQLite assigns the key.
 * Booleans are stored as 0/1, nullable values as NULL.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed for the instance's life, and both createQuery and bind switch on it, so one adapter
     * instance only ever writes one table. Any value outside 0 to 6 falls into the default
     * branches of both switches and writes VideoDetailsBucket.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Each string's placeholder count must equal the highest index that bind uses in the same
        // case, and its column order must match the bind order. For example, kind 4 lists id,
        // tabId, hostUrl and timeStamp, and bind fills indexes 1 to 4 in that same order.
        switch (kind) {
            case 0:
                return "INSERT OR ABORT INTO `BatchDetailsBucket` (`id`,`videoPath`,`videoName`,`videoSize`,`isChecked`,`isLocked`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                // Unlike the other kinds, this one uses OR REPLACE and has no id column. A
                // Bookmark that clashes with an existing row on a unique or primary key replaces
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `Bookmark` (`hostUrl`,`tabHostName`,`timeStamp`) VALUES (?,?,?)";
            case 2:
                // With OR ABORT, a nonzero id that already exists fails the insert with a
                // constraint error and leaves the table unchanged. For example, inserting id 7
                // twice aborts the second insert, while inserting id 0 twice adds two rows with
                // new keys.
                return "INSERT OR ABORT INTO `History` (`id`,`tabHostName`,`hostUrl`,`timeStamp`,`timesVisited`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `DownloadBucket` (`id`,`videoPath`,`videoName`,`videoType`,`haveToDownload`,`videoDomainName`,`videoBandwidth`,`videoSize`,`urlCount`,`isCompleted`,`startTime`,`browserUrl`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `TabsHistory` (`id`,`tabId`,`hostUrl`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `InProgressDownloadBucket` (`id`,`videoUrl`,`videoName`,`videoType`,`haveToDownload`,`videoBandwidth`,`videoSize`,`urlCount`,`currentDownloaded`,`status`,`isResume`,`videoDomainName`,`isCompleted`,`startTime`,`browserUrl`,`thumb`,`currentSize`,`isPause`,`videoPath`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Here nullif wraps tabId, as this table has no id column, so a NewTabs with tabId
                // 0 gets its key from SQLite.
                return "INSERT OR ABORT INTO `NewTabs` (`tabId`,`tabHostName`,`hostUrl`,`timeStamp`,`selectedTab`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `VideoDetailsBucket` (`id`,`videoUrl`,`videoPath`,`videoName`,`videoType`,`videoSize`,`bandwidth`,`browserUrl`,`isChecked`,`hostName`,`downloadTime`,`isLocked`,`isNewVideo`,`batch`,`batchId`,`batchCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement st, Object value) {
        // value is cast to the entity class of kind without a check, so an object of another type
        // throws ClassCastException before anything is bound.
        switch (kind) {
            case 0: {
                BatchDetailsBucket b = (BatchDetailsBucket) value;
                // Fields bound with st.bindLong or st.bindString are passed through as they are.
                // Only the columns routed through the helpers below can be stored as NULL.
                st.bindLong(1, b.getId());
                st.bindString(2, b.getVideoPath());
                st.bindString(3, b.getVideoName());
                st.bindLong(4, b.getVideoSize());
                st.bindLong(5, b.isChecked() ? 1L : 0L);
                st.bindLong(6, b.isLocked() ? 1L : 0L);
                st.bindLong(7, b.getBatchId());
                return;
            }
            case 1: {
                Bookmark b = (Bookmark) value;
                st.bindString(1, b.getHostUrl());
                st.bindString(2, b.getTabHostName());
                st.bindLong(3, b.getTimeStamp());
                return;
            }
            case 2: {
                History h = (History) value;
                st.bindLong(1, h.getId());
                st.bindString(2, h.getTabHostName());
                st.bindString(3, h.getHostUrl());
                st.bindLong(4, h.getTimeStamp());
                // timesVisited goes through bindInt, so a missing count is stored as NULL rather
                // than 0.
                bindInt(st, 5, h.getTimesVisited());
                return;
            }
            case 3: {
                DownloadBucket d = (DownloadBucket) value;
                st.bindLong(1, d.getId());
                st.bindString(2, d.getVideoPath());
                st.bindString(3, d.getVideoName());
                st.bindString(4, d.getVideoType());
                st.bindLong(5, d.getHaveToDownload() ? 1L : 0L);
                st.bindString(6, d.getVideoDomainName());
                bindInt(st, 7, d.getVideoBandwidth());
                // From index 7 on, every column goes through a helper except isCompleted at index
                // 10. Any of these may end up NULL, while indexes 1 to 6 are always bound with a
                // value.
                bindLong(st, 8, d.getVideoSize());
                bindInt(st, 9, d.getUrlCount());
                st.bindLong(10, d.isCompleted() ? 1L : 0L);
                bindLong(st, 11, d.getStartTime());
                bindText(st, 12, d.getBrowserUrl());
                bindFlag(st, 13, d.getBatch());
                bindInt(st, 14, d.getBatchId());
                return;
            }
            case 4: {
                TabsHistory t = (TabsHistory) value;
                st.bindLong(1, t.getId());
                // tabId is bound as a plain value, so 0 is stored as 0 here; only id gets the
                // nullif treatment.
                st.bindLong(2, t.getTabId());
                st.bindString(3, t.getHostUrl());
                st.bindLong(4, t.getTimeStamp());
                return;
            }
            case 5: {
                InProgressDownloadBucket p = (InProgressDownloadBucket) value;
                // Only the id is bound directly. Every other column goes through a null-aware
                // helper, so each of them may be NULL in the stored row.
                st.bindLong(1, p.getId());
                bindText(st, 2, p.getVideoUrl());
                bindText(st, 3, p.getVideoName());
                bindText(st, 4, p.getVideoType());
                bindFlag(st, 5, p.getHaveToDownload());
                bindInt(st, 6, p.getVideoBandwidth());
                bindLong(st, 7, p.getVideoSize());
                bindInt(st, 8, p.getUrlCount());
                bindLong(st, 9, p.getCurrentDownloaded());
                bindText(st, 10, p.getStatus());
                bindFlag(st, 11, p.isResume());
                bindText(st, 12, p.getVideoDomainName());
                bindFlag(st, 13, p.isCompleted());
                bindLong(st, 14, p.getStartTime());
                bindText(st, 15, p.getBrowserUrl());
                bindText(st, 16, p.getThumb());
                bindLong(st, 17, p.getCurrentSize());
                bindFlag(st, 18, p.isPause());
                bindText(st, 19, p.getVideoPath());
                bindFlag(st, 20, p.getBatch());
                bindInt(st, 21, p.getBatchId());
                return;
            }
            case 6: {
                NewTabs n = (NewTabs) value;
                st.bindLong(1, n.getTabId());
                st.bindString(2, n.getTabHostName());
                st.bindString(3, n.getHostUrl());
                st.bindLong(4, n.getTimeStamp());
                st.bindLong(5, n.getSelectedTab() ? 1L : 0L);
                return;
            }
            default: {
                // This branch is also reached for any kind not in 0 to 6. It has no return because
                // it is the last branch of the switch.
                VideoDetailsBucket v = (VideoDetailsBucket) value;
                st.bindLong(1, v.getId());
                st.bindString(2, v.getVideoUrl());
                st.bindString(3, v.getVideoPath());
                st.bindString(4, v.getVideoName());
                bindText(st, 5, v.getVideoType());
                st.bindLong(6, v.getVideoSize());
                bindInt(st, 7, v.getBandwidth());
                bindText(st, 8, v.getBrowserUrl());
                bindFlag(st, 9, v.isChecked());
                bindText(st, 10, v.getHostName());
                bindText(st, 11, v.getDownloadTime());
                bindFlag(st, 12, v.isLocked());
                bindFlag(st, 13, v.isNewVideo());
                bindFlag(st, 14, v.getBatch());
                bindInt(st, 15, v.getBatchId());
                bindInt(st, 16, v.getBatchCount());
            }
        }
    }

    /**
     * Used for nullable text: null becomes SQL NULL, and any other string, including an empty one,
     * is bound as text.
     */
    static void bindText(SupportSQLiteStatement st, int index, String value) {
        if (value == null) {
            st.bindNull(index);
        } else {
            st.bindString(index, value);
        }
    }

    /**
     * Widens the Integer to a long, because the statement binds integers as 64-bit longs. For
     * example, 1500 binds as 1500L, and null binds as NULL.
     */
    static void bindInt(SupportSQLiteStatement st, int index, Integer value) {
        if (value == null) {
            st.bindNull(index);
        } else {
            st.bindLong(index, value.longValue());
        }
    }

    /**
     * Same null handling as bindInt, but for Long values such as sizes and start times; no
     * widening is needed.
     */
    static void bindLong(SupportSQLiteStatement st, int index, Long value) {
        if (value == null) {
            st.bindNull(index);
        } else {
            st.bindLong(index, value.longValue());
        }
    }

    /**
     * Three-state flag: TRUE binds 1, FALSE binds 0 and null binds NULL. A stored NULL thus stays
     * distinct from a stored false.
     */
    static void bindFlag(SupportSQLiteStatement st, int index, Boolean value) {
        if (value == null) {
            st.bindNull(index);
        } else {
            st.bindLong(index, value.booleanValue() ? 1L : 0L);
        }
    }
}
