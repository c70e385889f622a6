/*
 * Room deletion adapters chosen by kind. createQuery picks the DELETE statement and bind fills its
 * one placeholder from the entity passed in, so the two switches must keep the same kind-to-entity
 * pairing. Any kind outside 0-5, negative included, falls to the NewTabs branch in both.
 */
package app.download2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.Bookmark;
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.History;
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket;
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs;
import renrano.allvideodownloader.hdvideodownloaderapp.model.TabsHistory;

/**
 * The deletion adapters DownloadDao builds (kind 0-6, same entity order as EntityInsertAdapter:
 * BatchDetailsBucket, Bookmark, History, DownloadBucket, TabsHistory, InProgressDownloadBucket,
 * NewTabs). Each deletes the row with the entity's primary key. DownloadDao only constructs them.
 */
public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    /**
     * kind is fixed here and selects both the table and the key type for the adapter's whole life.
     */
    public DeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Bookmark rows are keyed by the hostUrl text and NewTabs rows by tabId; every other table
        // is keyed by id.
        switch (kind) {
            case 0:
                return "DELETE FROM `BatchDetailsBucket` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `Bookmark` WHERE `hostUrl` = ?";
            case 2:
                return "DELETE FROM `History` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `DownloadBucket` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `TabsHistory` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `InProgressDownloadBucket` WHERE `id` = ?";
            default:
                return "DELETE FROM `NewTabs` WHERE `tabId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement st, Object value) {
        switch (kind) {
            case 0:
                st.bindLong(1, ((BatchDetailsBucket) value).getId());
                return;
            case 1:
                // The only key bound as a string, matching the text hostUrl column of case 1's
                // query; every other case binds a long.
                st.bindString(1, ((Bookmark) value).getHostUrl());
                return;
            case 2:
                st.bindLong(1, ((History) value).getId());
                return;
            case 3:
                st.bindLong(1, ((DownloadBucket) value).getId());
                return;
            case 4:
                st.bindLong(1, ((TabsHistory) value).getId());
                return;
            case 5:
                st.bindLong(1, ((InProgressDownloadBucket) value).getId());
                return;
            default:
                // Kind 6, and any kind not matched above, binds NewTabs.tabId to match the default
                // query.
                st.bindLong(1, ((NewTabs) value).getTabId());
        }
    }
}
