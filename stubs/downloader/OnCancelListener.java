// Stand-in for the download engine that no registry serves: called on the main thread when a
// download has stopped on Downloader.cancel(id); its partial file is deleted.
package downloader;

public interface OnCancelListener {
    void onCancel();
}
