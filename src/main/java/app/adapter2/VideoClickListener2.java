/*
 * Tap handler for a VideoViewHolder row. While the shared flag is set, a tap toggles the item's
 * check; otherwise it reports onItemDownloaded at most once per debounce window of the holder.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public final class VideoClickListener2 implements View.OnClickListener {

    public final kotlin.jvm.internal.Ref.BooleanRef isAllSelected;
    public final VideoViewHolder holder;
    /**
     * Fixed at construction, unlike VideoActionClickListener, which reads the binding position at
     * click time.
     */
    public final int position;
    public final VideoDetailsBucket dtlsBucket;
    public final app.media.VideoItemListener clickInterface;
    public final File file;

    public VideoClickListener2(kotlin.jvm.internal.Ref.BooleanRef booleanRef, VideoViewHolder videoViewHolder, int position, VideoDetailsBucket videoDetailsBucket, app.media.VideoItemListener videoItemListener, File file) {
        this.isAllSelected = booleanRef;

        this.holder = videoViewHolder;
        this.position = position;
        this.dtlsBucket = videoDetailsBucket;
        this.clickInterface = videoItemListener;
        this.file = file;
    }

    @Override
    public final void onClick(View it) {
        app.ui.AppConstants.actionCount++;
        if (this.isAllSelected.element) {
            VideoViewHolder.toggleChecked(this.position, this.dtlsBucket, this.clickInterface);
            return;
        }
        // The test is strictly greater: with the holder's 800 ms window and lastClickTime 5000, a
        // click at 5800 is dropped and one at 5801 goes through.
        if (SystemClock.elapsedRealtime() - this.holder.lastClickTime > this.holder.debounceMillis) {
            this.clickInterface.onItemDownloaded(this.position, this.dtlsBucket, this.file);
            this.holder.lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
