/*
 * Handles taps on a saved video row, and the constructor's argument order fixes which of two
 * actions runs. Both actions share debounce state with the owning VideoDetailsAdapter: they read
 * its clickDelay and update its lastClickTime, so the throttle spans every row of that adapter.
 * Both report back through the adapter's listener when one is set.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.VideoActionListener;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * 0 when built with the (adapter, file, bucket, holder) constructor, 1 when built with
     * (adapter, holder, file, bucket).
     */
    public final int kind;
    public final File file;
    public final VideoDetailsBucket bucket;
    public final RelativeViewHolder holder;
    public final VideoDetailsAdapter owner;

    public VideoClickListener(VideoDetailsAdapter videoDetailsAdapter, RelativeViewHolder relativeViewHolder, File file, VideoDetailsBucket videoDetailsBucket) {
        this.kind = 1;
        this.owner = videoDetailsAdapter;
        this.holder = relativeViewHolder;
        this.file = file;
        this.bucket = videoDetailsBucket;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Accepts a tap once at least clickDelay ms have passed since the adapter's last
                // accepted tap. For example, with the last tap at 1000 and a delay of 500, a tap
                // at 1400 is ignored and one at 1500 proceeds. The timestamp is updated even when
                // no listener is set.
                if (SystemClock.elapsedRealtime() - this.owner.lastClickTime >= this.owner.clickDelay) {
                    VideoActionListener videoActionListener = this.owner.listener;
                    if (videoActionListener != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.holder.binding.imageView;
                        videoActionListener.onThumbnailLoaded(this.file, this.bucket, this.holder.getBindingAdapterPosition(), appCompatImageView2);
                    }
                    this.owner.lastClickTime = SystemClock.elapsedRealtime();
                    break;
                }
                break;
            default:
                // In selection mode a tap toggles the row's checked state at once, with no
                // debounce, and skips rows that are no longer bound.
                if (this.owner.selectionMode) {
                    int position = this.holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        this.owner.toggleChecked(position);
                    }
                } else if (SystemClock.elapsedRealtime() - this.owner.lastClickTime >= this.owner.clickDelay) {
                    VideoActionListener videoActionListener2 = this.owner.listener;
                    if (videoActionListener2 != null) {
                        videoActionListener2.onDownloadDone(this.holder.getBindingAdapterPosition(), this.bucket, this.file);
                    }
                    this.owner.lastClickTime = SystemClock.elapsedRealtime();
                    break;
                }
                break;
        }
    }

    public VideoClickListener(VideoDetailsAdapter videoDetailsAdapter, File file, VideoDetailsBucket videoDetailsBucket, RelativeViewHolder relativeViewHolder) {
        this.kind = 0;
        this.owner = videoDetailsAdapter;
        this.file = file;
        this.bucket = videoDetailsBucket;
        this.holder = relativeViewHolder;
    }
}
