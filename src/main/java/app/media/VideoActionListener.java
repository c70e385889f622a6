/*
 * Receives item events keyed by position: a checked-state change, a finished download with its
 * file, and a loaded thumbnail file together with the ImageView meant to show it.
 */
package app.media;

import android.widget.ImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public interface VideoActionListener {

    void onItemChecked(int position, boolean b);

    void onDownloadDone(int pos, VideoDetailsBucket videoDetailsBucket, File file);

    void onThumbnailLoaded(File thumbnailfile, VideoDetailsBucket videoDetailsBucket, int position, ImageView thumbIcon);
}
