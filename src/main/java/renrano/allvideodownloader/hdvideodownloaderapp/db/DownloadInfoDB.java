/*
 * Abstract Room database base class whose only member returns the download DAO.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.db;

import androidx.room.RoomDatabase;

import app.download2.DownloadDao;

public abstract class DownloadInfoDB extends RoomDatabase {
    public abstract DownloadDao downloadInfoDao();
}
