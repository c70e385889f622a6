// Stand-in for the download engine that no registry serves: the entry point. download(url, dirPath,
// fileName).build() makes a request; start() queues it and gives its id, which pause, resume,
// cancel and getStatus take.
package downloader;

public final class Downloader {
    private Downloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the transfer and keeps the partial file; the pause listener hears it. */
    public static void pause(int downloadId) {
        DownloadCore.pause(downloadId);
    }

    /** Goes on from the bytes already written; the start listener hears it again. */
    public static void resume(int downloadId) {
        DownloadCore.resume(downloadId);
    }

    /** Stops the transfer and deletes the partial file; the cancel listener hears it. */
    public static void cancel(int downloadId) {
        DownloadCore.cancel(downloadId);
    }

    public static void cancelAll() {
        DownloadCore.cancelAll();
    }

    public static Status getStatus(int downloadId) {
        return DownloadCore.getStatus(downloadId);
    }
}
