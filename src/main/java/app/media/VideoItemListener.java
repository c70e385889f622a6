/*
 * Receives item events keyed by position, covering checking, saving a URL to a file, removal and
 * download completion, plus argument-free cancel and clear events.
 */
package app.media;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public interface VideoItemListener {

    void onItemChecked(int position, boolean b);

    void onFileSaved(String mURL, File mFile, VideoDetailsBucket mVideoContrants, int mPosition);

    void onItemRemoved(int mPosition);

    void onItemDownloaded(int mPosition, VideoDetailsBucket mVideoContrants, File mFile);

    void onCancel();

    void onClear();
}
