// Stand-in for the download engine that no registry serves: the progress object the engine hands
// to every progress listener (a Progress, under the name OnDownloadProgressListener uses).
package downloader;

public class DownloadProgress extends Progress {
    public DownloadProgress(long currentBytes, long totalBytes) {
        super(currentBytes, totalBytes);
    }
}
