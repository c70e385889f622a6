/*
 * RecyclerView adapter for a list of VideoDetailsBucket rows with a tap-to-open mode and a
 * checkbox selection mode. setItems (or updateList) must run first: it installs the list and the
 * VideoItemListener, leaves selection mode and triggers a full rebind. Each bind sets row
 * visibility from the item, launches a ThumbnailLoader, trims the displayed name and attaches
 * VideoActionClickListener, ItemLongClickListener and ClickHandler instances that call back into
 * toggleItem and the shared fields. Selection state lives in each item's isChecked flag; every
 * toggle is reported to the listener and followed by notifyDataSetChanged.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Each read that finds it null throws UninitializedPropertyAccessException; in binding and in
     * toggleItem that exception is caught and printed.
     */
    public app.media.VideoItemListener clickInterface;

    /**
     * Set by setItems; ItemLongClickListener's mode 0 checks it before acting on a long press.
     */
    public boolean ready;

    /**
     * When true, rows show the checkbox in place of the menu icon, and row taps toggle instead of
     * opening.
     */
    public boolean selectionMode;

    /**
     * Shared by every row's click listeners, so the debounce spans the whole list rather than one
     * row.
     */
    public long lastClickTime;
    /**
     * Measured in the same milliseconds as SystemClock.elapsedRealtime, against which
     * lastClickTime is compared.
     */
    public long debounceMillis;
    /**
     * Holds the caller's list itself, not a copy; setItems must be called before RecyclerView asks
     * for getItemCount.
     */
    public List items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder2 viewHolder = (ItemViewHolder2) holder;
        View itemView = viewHolder.itemView;
        VideoDetailsBucket item = (VideoDetailsBucket) items.get(position);
        // Any exception during binding is printed and swallowed. The row's click listeners and
        // name are cleared, but other views can stay partly bound.
        try {
            CheckBox cbVM = (CheckBox) itemView.findViewById(R.id.checkbox);
            View imgIconVM = (AppCompatImageView) itemView.findViewById(R.id.imgIconVM);
            AppCompatTextView countText = (AppCompatTextView) itemView.findViewById(R.id.count_tv);
            View iconBatch = (AppCompatImageView) itemView.findViewById(R.id.iv_batch);
            View imageNew = (AppCompatImageView) itemView.findViewById(R.id.img_iv);
            CardView constraintParent = (CardView) itemView.findViewById(R.id.constraintParent);

            // The two are mutually exclusive: the checkbox replaces the menu icon while selecting.
            if (this.selectionMode) {
                cbVM.setVisibility(View.VISIBLE);
                imgIconVM.setVisibility(View.GONE);
            } else {
                cbVM.setVisibility(View.GONE);
                imgIconVM.setVisibility(View.VISIBLE);
            }
            // A null batch flag counts as false because the flag is compared with Boolean.TRUE.
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.getBatch(), Boolean.TRUE)) {
                if (item.getBatchCount() != null) {
                    Integer batchCount = item.getBatchCount();
                    // A batch holding a single item is reported through onItemRemoved with its
                    // batchId on every bind, and its count badge is still shown below.
                    if (batchCount != null && batchCount == 1) {
                        if (item.getBatchId() != null) {
                            app.media.VideoItemListener videoItemListener = this.clickInterface;

                            if (videoItemListener == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                                throw null;
                            }
                            Integer batchId = item.getBatchId();
                            videoItemListener.onItemRemoved(batchId != null ? batchId.intValue() : 0);
                        }
                    }
                }
                countText.setVisibility(View.VISIBLE);
                iconBatch.setVisibility(View.VISIBLE);
                countText.setText(String.valueOf(item.getBatchCount()));
            } else {
                countText.setVisibility(View.GONE);
                iconBatch.setVisibility(View.GONE);
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.isNewVideo(), Boolean.TRUE)) {
                imageNew.setVisibility(View.VISIBLE);
            } else {
                imageNew.setVisibility(View.GONE);
            }
            // Built from the raw path; the listeners attached at the end capture this File.
            final File file = new File(item.getVideoPath());
            String videoPath = item.getVideoPath();
            String videoName = item.getVideoName();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Each bind starts a new coroutine in its own IO scope, and the adapter neither keeps
            // nor cancels any of them.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailLoader(viewHolder, videoName, videoPath, null));
            // A null isChecked shows as unchecked.
            cbVM.setChecked(kotlin.jvm.internal.Intrinsics.areEqual(item.isChecked(), Boolean.TRUE));
            String fileName = item.getVideoName();
            // Names without .mp4 or .mp3 keep everything before the last dot (e.g. "clip.webm"
            // shows "clip") and get the generic badge.
            if (!kotlin.text.StringsKt.endsWith(fileName, ".mp4", false) && !kotlin.text.StringsKt.endsWith(fileName, ".mp3", false)) {
                ((AppCompatTextView) itemView.findViewById(R.id.txtNameVM)).setText(kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName));
                ((AppCompatImageView) itemView.findViewById(R.id.iv_badge)).setImageResource(R.drawable.ic);
            } else {
                // .mp3 names are cut at the last underscore, e.g. "song_1700.mp3" shows "song",
                // while "song.mp3" has no underscore and is shown whole; .mp4 names drop the
                // extension, e.g. "a.b.mp4" shows "a.b".
                String trimName = kotlin.text.StringsKt.endsWith(fileName, ".mp3", false) ? kotlin.text.StringsKt.substringBeforeLast(fileName, "_", fileName) : kotlin.text.StringsKt.substringBeforeLast(fileName, ".", fileName);
                ImageView img = (ImageView) itemView.findViewById(R.id.iv_badge);
                if (kotlin.text.StringsKt.endsWith(fileName, ".mp3", false)) {
                    if (img != null) {
                        img.setImageResource(R.drawable.audio_badge);
                    }
                } else if (img != null) {
                    img.setImageResource(R.drawable.video_badge);
                }
                TextView nameField = (AppCompatTextView) itemView.findViewById(R.id.txtNameVM);
                if (nameField != null) {
                    nameField.setText(trimName);
                }
            }
            ((AppCompatTextView) itemView.findViewById(R.id.txtSizeVM)).setText(app.ui.AppUtils.formatFileSize(item.getVideoSize()));

            // The icon and the row get listeners of different modes: the icon reports onFileSaved,
            // and the row opens or toggles.
            View iconView = (AppCompatImageView) itemView.findViewById(R.id.imgIconVM);
            if (iconView != null) {
                iconView.setOnClickListener(new VideoActionClickListener(this, viewHolder, file, item));
            }
            itemView.setOnClickListener(new VideoActionClickListener(this, viewHolder, item, file));
            // The long-press listener keeps the bind-time position, unlike the click listeners,
            // which read it at click time.
            itemView.setOnLongClickListener(new ItemLongClickListener(this, position, 0));
            cbVM.setOnClickListener(new app.ui.click.ClickHandler(this, 18, viewHolder));
        } catch (Exception e) {
            e.printStackTrace();
            // Listeners are removed so that a half-bound recycled row cannot act on a previous
            // item's data.
            clearRow(itemView);
        }
    }

    /**
     * Null-checks each view because it runs after a failure, possibly one caused by a missing
     * view.
     */
    private static void clearRow(View itemView) {
        itemView.setOnClickListener(null);
        itemView.setOnLongClickListener(null);
        View icon = itemView.findViewById(R.id.imgIconVM);
        if (icon != null) {
            icon.setOnClickListener(null);
        }
        View box = itemView.findViewById(R.id.checkbox);
        if (box != null) {
            box.setOnClickListener(null);
        }
        TextView name = (TextView) itemView.findViewById(R.id.txtNameVM);
        if (name != null) {
            name.setText("");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; attaching it here would
        // make that add throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        return new ItemViewHolder2(view);
    }

    /**
     * Flips the item's check flag (null counts as unchecked), reports the new state with
     * onItemChecked, then rebinds every row. Failures such as an out-of-range position are printed
     * and swallowed; if the listener is missing, the flag has already flipped when the exception
     * is caught, and no rebind happens.
     */
    public final void toggleItem(final int position) {
        try {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((VideoDetailsBucket) items.get(position)).isChecked(), Boolean.TRUE)) {
                ((VideoDetailsBucket) items.get(position)).setChecked(Boolean.FALSE);
                app.media.VideoItemListener videoItemListener = this.clickInterface;

                if (videoItemListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
                videoItemListener.onItemChecked(position, false);
            } else {
                ((VideoDetailsBucket) items.get(position)).setChecked(Boolean.TRUE);
                app.media.VideoItemListener videoItemListener2 = this.clickInterface;

                if (videoItemListener2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerViewClickInterface");
                    throw null;
                }
                videoItemListener2.onItemChecked(position, true);
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** setItems under the name SearchResultObserver calls. */
    public final void updateList(List detailsList, app.media.VideoItemListener recyclerViewClickInterface) {
        setItems(detailsList, recyclerViewClickInterface);
    }

    /**
     * Always leaves selection mode, so loading new data ends any active selection; the items' own
     * isChecked flags are not reset here.
     */
    public final void setItems(List detailsList, app.media.VideoItemListener recyclerViewClickInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerViewClickInterface, "recyclerViewClickInterface");
        this.selectionMode = false;
        this.items = detailsList;
        this.clickInterface = recyclerViewClickInterface;
        this.ready = true;
        notifyDataSetChanged();
    }
}
