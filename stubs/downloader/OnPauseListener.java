// Stand-in for the download engine that no registry serves: called on the main thread when a
// download has stopped on Downloader.pause(id); its partial file is kept.
package downloader;

public interface OnPauseListener {
    void onPause();
}
