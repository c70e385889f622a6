// Stand-in for the download engine that no registry serves: what resuming one download needs,
// kept by DownloadDbHelper while the download is paused, failed or running.
package downloaddb;

public class DownloadRecord {
    public final int id;
    public final String url;
    public final String dirPath;
    public final String fileName;
    /** Bytes written to the partial file so far. */
    public volatile long downloadedBytes;
    /** Whole size, or -1 while unknown. */
    public volatile long totalBytes = -1;
    public volatile long lastModifiedAt;

    public DownloadRecord(int id, String url, String dirPath, String fileName) {
        this.id = id;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.lastModifiedAt = System.currentTimeMillis();
    }
}
