// Stand-in for the download engine that no registry serves: one download of url into dirPath/fileName.
// The listeners are plain fields; callers name them in three ways (onStartListener, startListener,
// resumeListener ...), so each name is a field and the engine uses whichever is set, or the
// setters. start(callback) queues the download and gives its id (the same for the same url,
// folder and file name). While it runs the bytes go to dirPath/fileName + ".temp", which is
// renamed to fileName at the end.
package downloader;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.concurrent.Future;

public final class DownloadRequest {
    public OnDownloadStartListener onStartListener;
    public OnDownloadStartListener startListener;
    public OnDownloadStartListener resumeListener;
    public OnPauseListener onPauseListener;
    public OnPauseListener pauseListener;
    public Listener onProgressListener;
    public Listener progressListener;
    public OnCancelListener onCancelListener;

    final String url;
    final String dirPath;
    final String fileName;
    final int downloadId;
    volatile LoadCallback callback;

    // Guarded by this: the state and the stop requests the worker looks at between reads.
    Status status = Status.QUEUED;
    boolean running;
    boolean pauseRequested;
    boolean cancelRequested;
    Future<?> future;
    volatile HttpURLConnection connection;
    volatile long downloadedBytes;
    volatile long totalBytes = -1;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadId = DownloadCore.idOf(url, dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnDownloadStartListener listener) {
        this.onStartListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(Listener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /** Queues the download; callback hears its end on the main thread. Returns its id. */
    public int start(LoadCallback callback) {
        this.callback = callback;
        return DownloadCore.add(this);
    }

    public int getDownloadId() {
        return downloadId;
    }

    public synchronized Status getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    OnDownloadStartListener startOrResumeListener() {
        return onStartListener != null ? onStartListener : startListener != null ? startListener : resumeListener;
    }

    OnPauseListener pauseListenerToCall() {
        return onPauseListener != null ? onPauseListener : pauseListener;
    }

    Listener progressListenerToCall() {
        return onProgressListener != null ? onProgressListener : progressListener;
    }

    File targetFile() {
        return new File(dirPath, fileName);
    }

    File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    /** Takes over the listeners of a second request for the same download. */
    void adoptListeners(DownloadRequest other) {
        onStartListener = other.startOrResumeListener();
        startListener = null;
        resumeListener = null;
        onPauseListener = other.pauseListenerToCall();
        pauseListener = null;
        onProgressListener = other.progressListenerToCall();
        progressListener = null;
        onCancelListener = other.onCancelListener;
        callback = other.callback;
    }
}
