/*
 * Starts or extends multi-select when a row is long-pressed, keeping the selecting flag in a
 * BooleanRef so that every listener holding the same ref sees the change.
 */
package app.adapter2;

import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class SelectionLongClickListener implements View.OnLongClickListener {

    /**
     * When true, long presses do nothing apart from returning true.
     */
    public final boolean selectionEnabled;
    public final kotlin.jvm.internal.Ref.BooleanRef selection;
    public final int position;
    public final VideoDetailsBucket bucket;
    public final app.media.VideoItemListener clickInterface;

    public SelectionLongClickListener(boolean selectionEnabled, kotlin.jvm.internal.Ref.BooleanRef booleanRef, VideoViewHolder videoViewHolder, int position, VideoDetailsBucket videoDetailsBucket, app.media.VideoItemListener videoItemListener) {
        this.selectionEnabled = selectionEnabled;
        this.selection = booleanRef;
        this.position = position;
        this.bucket = videoDetailsBucket;
        this.clickInterface = videoItemListener;
    }

    @Override
    public final boolean onLongClick(View it) {
        if (!this.selectionEnabled) {
            if (this.selection.element) {
                VideoViewHolder.toggleChecked(this.position, this.bucket, this.clickInterface);
            } else {
                // The ref is set before toggling, so later presses that read this ref take the
                // toggle branch.
                this.selection.element = true;
                VideoViewHolder.toggleChecked(this.position, this.bucket, this.clickInterface);
                app.media.VideoItemListener videoItemListener = this.clickInterface;
                // onClear follows the toggleChecked callbacks (onItemChecked, then onCancel) only
                // when selection was just started.
                videoItemListener.onClear();
            }
        }
        return true;
    }
}
