// Stand-in for the download engine's completion listener (PRDownloader-like, not served by any registry): only the members this app calls.
package download;

import downloader.LoadCallback;
import downloader.ResultStatus;

/** Hears how one download ended: the engine's onDone/onStatus reach the two methods below. */
public interface DownloadListener extends LoadCallback {
    void showDownloadedMedia();

    void showUrlError(ResultStatus error);

    @Override
    default void onDone() {
        showDownloadedMedia();
    }

    @Override
    default void onStatus(ResultStatus status) {
        showUrlError(status);
    }
}
