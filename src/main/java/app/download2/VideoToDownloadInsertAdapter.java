/*
 * Inserts VideoToDownloadDB entities into the VideoToDownload table through Room's insertion
 * adapter, storing the whole model list as a single JSON text column. createQuery supplies the SQL
 * once, and bind fills its two placeholders for each entity inserted.
 */
package app.download2;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import renrano.allvideodownloader.hdvideodownloaderapp.db.DownloadInfoDB_Impl;
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoToDownloadDB;

import java.util.List;

public final class VideoToDownloadInsertAdapter extends EntityInsertionAdapter {
    public final DownloadDao dao;

    public VideoToDownloadInsertAdapter(DownloadDao downloadInfoDAO_Impl, DownloadInfoDB_Impl downloadInfoDB_Impl) {
        super(downloadInfoDB_Impl);
        this.dao = downloadInfoDAO_Impl;
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite can pick the key when id is an INTEGER
        // PRIMARY KEY. OR ABORT makes a row that conflicts fail the statement.
        return "INSERT OR ABORT INTO `VideoToDownload` (`id`,`modelList`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        VideoToDownloadDB videoToDownloadDB = (VideoToDownloadDB) value;
        // Binds the raw id. The SQL's nullif then decides whether this id is used or generated.
        statement.bindLong(1, videoToDownloadDB.getId());
        ByteStrings byteStrings = this.dao.__byteDonTDelete;
        List<GeneralVideoInfo> modelList = videoToDownloadDB.getModelList();
        // A null model list makes this check throw before any JSON is produced.
        Intrinsics.checkNotNullParameter(modelList, "list");
        // Gson writes the list as a JSON array, so an empty list is stored as "[]".
        String json = new Gson().toJson(modelList);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindString(2, json);
    }
}
