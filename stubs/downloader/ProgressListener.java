// Stand-in for the download engine that no registry serves: the progress listener under the other
// name callers use; it is a Listener.
package downloader;

public interface ProgressListener extends Listener {
}
