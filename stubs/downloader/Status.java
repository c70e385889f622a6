// Stand-in for the download engine that no registry serves: the state of one download, as
// Downloader.getStatus(id) answers it.
package downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    /** No download with this id is known (never started, or finished and forgotten). */
    UNKNOWN
}
