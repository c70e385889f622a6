// Stand-in for the download engine that no registry serves: the progress listener, called on the
// main thread while bytes arrive (at most about every 100 ms, and once at the end).
package downloader;

public interface Listener {
    void onProgress(Progress progress);
}
