package app.callbacks3;

import downloader.OnDownloadStartListener;
import downloader.OnPauseListener;

/**
 * Start/resume (kind 5) and pause (kind 6) listener of the story downloads that MultiViewAdapter
 * starts. The story tiles show no progress state, so neither event changes anything.
 */
public final class DownloadStatusListener implements OnDownloadStartListener, OnPauseListener {
    public final int kind;

    public DownloadStatusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }
}
