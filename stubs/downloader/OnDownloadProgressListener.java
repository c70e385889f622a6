// Stand-in for the download engine that no registry serves: the progress listener for callers that
// take a DownloadProgress; the engine always passes a DownloadProgress.
package downloader;

public interface OnDownloadProgressListener extends Listener {
    void onProgress(DownloadProgress progress);

    @Override
    default void onProgress(Progress progress) {
        onProgress((DownloadProgress) progress);
    }
}
