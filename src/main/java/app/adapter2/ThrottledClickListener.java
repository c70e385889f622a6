/*
 * Debounces clicks on a video row. Every click bumps a global action counter, but only a click
 * arriving more than the holder's debounce interval after the last accepted one passes the row's
 * current name text, file, bucket and position to the item listener.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import app.media.VideoItemListener;
import app.ui.AppConstants;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public final class ThrottledClickListener implements View.OnClickListener {
    public final VideoViewHolder adapter;
    public final VideoItemListener callback;
    public final VideoDetailsBucket bucket;
    public final int position;
    public final File file;

    public ThrottledClickListener(VideoViewHolder videoViewHolder, VideoItemListener videoItemListener, File file, VideoDetailsBucket videoDetailsBucket, int i) {
        this.adapter = videoViewHolder;
        this.callback = videoItemListener;
        this.file = file;
        this.bucket = videoDetailsBucket;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The counter rises even for clicks the debounce drops.
        AppConstants.actionCount++;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        VideoViewHolder videoViewHolder = this.adapter;
        // ignore clicks that come faster than the holder's debounce interval
        if (elapsedRealtime - videoViewHolder.lastClickTime > videoViewHolder.debounceMillis) {
            String nameText = videoViewHolder.nameText.getText().toString();
            this.callback.onFileSaved(nameText, this.file, this.bucket, this.position);
            videoViewHolder.lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
