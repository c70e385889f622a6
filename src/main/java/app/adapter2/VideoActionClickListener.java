/*
 * Click handler for a VideoListAdapter row whose mode is picked by the constructor used. Mode 0
 * (file before bucket) serves the menu icon and reports onFileSaved. Mode 1 (bucket before file)
 * serves the whole row and either toggles selection or reports onItemDownloaded. Both modes share
 * the adapter's lastClickTime, so a click in one also debounces the other.
 */
package app.adapter2;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;

public final class VideoActionClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoListAdapter adapter;
    public final ItemViewHolder2 holder;
    public final File file;
    public final VideoDetailsBucket bucket;

    /**
     * Argument order alone selects the mode; swapping file and bucket switches the behaviour
     * without any error.
     */
    public VideoActionClickListener(VideoListAdapter videoListAdapter, ItemViewHolder2 itemViewHolder2, File file, VideoDetailsBucket videoDetailsBucket) {
        this.mode = 0;
        this.adapter = videoListAdapter;
        this.holder = itemViewHolder2;
        this.file = file;

        this.bucket = videoDetailsBucket;

    }

    public VideoActionClickListener(VideoListAdapter videoListAdapter, ItemViewHolder2 itemViewHolder2, VideoDetailsBucket videoDetailsBucket, File file) {
        this.mode = 1;
        this.adapter = videoListAdapter;
        this.holder = itemViewHolder2;
        this.bucket = videoDetailsBucket;

        this.file = file;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                // Counted even when the click is then dropped by the debounce below.
                app.ui.AppConstants.actionCount++;
                long now = SystemClock.elapsedRealtime();
                // Example: lastClickTime 1000, debounceMillis 500 and a click at 1300 give 300 <
                // 500, so it is dropped. Mode 0 has no selection check, so the icon still acts
                // during selection.
                if (now - this.adapter.lastClickTime < this.adapter.debounceMillis) {
                    return;
                }
                app.media.VideoItemListener videoItemListener = this.adapter.clickInterface;

                if (videoItemListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
                AppCompatTextView nameView = (AppCompatTextView) this.holder.itemView.findViewById(R.id.txtNameVM);
                CharSequence text;
                // The name comes from the row's current text, which the adapter has trimmed of its
                // extension, not from the file; a missing view yields null.
                videoItemListener.onFileSaved((nameView == null || (text = nameView.getText()) == null) ? null : text.toString(), this.file, this.bucket, this.holder.getBindingAdapterPosition());
                // The time is stamped after the callback, so a slow callback lengthens the blocked
                // window.
                this.adapter.lastClickTime = SystemClock.elapsedRealtime();
                return;
            default:
                app.ui.AppConstants.actionCount++;
                // During selection a row tap only toggles and skips the debounce entirely.
                if (this.adapter.selectionMode) {
                    this.adapter.toggleItem(this.holder.getBindingAdapterPosition());
                    return;
                }
                if (SystemClock.elapsedRealtime() - this.adapter.lastClickTime < this.adapter.debounceMillis) {
                    return;
                }
                app.media.VideoItemListener videoItemListener2 = this.adapter.clickInterface;

                if (videoItemListener2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
                // The position is read at click time, so it reflects moves since bind; it is
                // NO_POSITION (-1) if the holder is being removed.
                videoItemListener2.onItemDownloaded(this.holder.getBindingAdapterPosition(), this.bucket, this.file);
                this.adapter.lastClickTime = SystemClock.elapsedRealtime();
                return;
        }
    }
}
