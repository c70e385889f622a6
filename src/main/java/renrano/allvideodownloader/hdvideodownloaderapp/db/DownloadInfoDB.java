package renrano.allvideodownloader.hdvideodownloaderapp.db;

import persistence.DatabaseBase;

import app.download2.DownloadDao;

/**
 * Abstract database type; the generated subclass supplies the table setup and the single
 * DownloadDao instance returned by downloadInfoDao().
 */
public abstract class DownloadInfoDB extends DatabaseBase {
    public abstract DownloadDao downloadInfoDao();
}
