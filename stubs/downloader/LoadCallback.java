// Stand-in for the download engine that no registry serves: the end of one download, on the main
// thread: onDone() once the file is complete under its name, onStatus(error) when it failed.
// (Named after the one caller in the tree, app/analytics/ActionAdapter.)
package downloader;

public interface LoadCallback {
    void onDone();

    void onStatus(ResultStatus status);
}
