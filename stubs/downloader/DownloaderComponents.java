// Stand-in for the download engine that no registry serves: the settings the app fills in once
// (MyApp: 20 s timeouts, user agent, HTTP client, resume store) before DownloadCore.initialize().
package downloader;

import downloaddb.DownloadDbHelper;
import downloadhttp.DownloaderHttpClient;

public final class DownloaderComponents {
    public static final DownloaderComponents instance = new DownloaderComponents();

    /** Milliseconds; 0 or less means the default of 20 s. */
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DownloaderHttpClient httpClient;
    public DownloadDbHelper dbHelper;

    private DownloaderComponents() {
    }

    synchronized int readTimeout() {
        return readTimeout > 0 ? readTimeout : 20000;
    }

    synchronized int connectTimeout() {
        return connectTimeout > 0 ? connectTimeout : 20000;
    }

    synchronized String userAgent() {
        return userAgent != null ? userAgent : "PRDownloader";
    }

    synchronized DownloaderHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new DownloaderHttpClient();
        }
        return httpClient;
    }

    synchronized DownloadDbHelper dbHelper() {
        if (dbHelper == null) {
            dbHelper = new DownloadDbHelper();
        }
        return dbHelper;
    }
}
