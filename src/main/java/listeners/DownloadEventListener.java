package listeners;

import downloader.Listener;
import downloader.Progress;

/**
 * Progress listener of a story download started by MultiViewAdapter: kind 24 for a Facebook story
 * row (target is its ProgressItemHolder), kind 25 for an Instagram story row (target is the row's
 * binding). The tiles have no progress view, so progress is not shown.
 */
public final class DownloadEventListener implements Listener {
    public final int kind;
    public final Object target;

    public DownloadEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
