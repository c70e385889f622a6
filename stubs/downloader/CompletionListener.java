// Stand-in for the download engine that no registry serves: the start-or-resume listener under the
// name and method some callers use (the app sets it as the request's resumeListener); the
// engine's onStart() call reaches onComplete().
package downloader;

public interface CompletionListener extends OnDownloadStartListener {
    void onComplete();

    @Override
    default void onStart() {
        onComplete();
    }
}
