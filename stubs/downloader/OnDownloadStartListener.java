// Stand-in for the download engine that no registry serves: called on the main thread each time a
// download starts or resumes.
package downloader;

public interface OnDownloadStartListener {
    void onStart();
}
