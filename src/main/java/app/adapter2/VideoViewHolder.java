/*
 * Row holder for a binding-based video list that looks up each row view once at construction and
 * keeps its own 800 ms click debounce. Its static toggleChecked holds the check-flip logic that
 * VideoClickListener2 and SelectionLongClickListener call; it reports to a VideoItemListener
 * instead of rebinding.
 */
package app.adapter2;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

public final class VideoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * Unlike the fields below, these two are not null-checked, so a layout without them leaves
     * them null.
     */
    public final CheckBox checkBox;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView batchIcon;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView newBadge;
    public final AppCompatTextView batchCountText;
    public final LottieAnimationView lottieView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView sizeText;
    public final AppCompatImageView thumbnail;

    public final CardView cardView;
    /**
     * Read by VideoClickListener2, which drops taps that arrive within this many milliseconds of
     * lastClickTime.
     */
    public final int debounceMillis;
    /**
     * Starts at 0, so the first tap passes once the device has been up for longer than the window.
     */
    public long lastClickTime;

    public VideoViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        View view = itemView;

        this.debounceMillis = 800;
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        this.menuIcon = (AppCompatImageView) view.findViewById(R.id.imgIconVM);
        View batchView = view.findViewById(R.id.iv_batch);
        // Throws NullPointerException naming findViewById(...) if the id is absent, so
        // construction fails at once rather than at bind time.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(batchView, "findViewById(...)");
        this.batchIcon = (AppCompatImageView) batchView;
        View badgeView = view.findViewById(R.id.iv_badge);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.typeIcon = (AppCompatImageView) badgeView;
        View newView = view.findViewById(R.id.img_iv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newView, "findViewById(...)");
        this.newBadge = (AppCompatImageView) newView;
        View countView = view.findViewById(R.id.count_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countView, "findViewById(...)");
        this.batchCountText = (AppCompatTextView) countView;
        View lottie = view.findViewById(R.id.lottie_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottie, "findViewById(...)");
        this.lottieView = (LottieAnimationView) lottie;
        View nameView = view.findViewById(R.id.txtNameVM);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (AppCompatTextView) nameView;
        View sizeView = view.findViewById(R.id.txtSizeVM);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.sizeText = (AppCompatTextView) sizeView;
        View rawView = view.findViewById(R.id.img_raw);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rawView, "findViewById(...)");
        this.thumbnail = (AppCompatImageView) rawView;
        View parentView = view.findViewById(R.id.constraintParent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentView, "findViewById(...)");
        this.cardView = (CardView) parentView;
    }

    /**
     * Flips the flag (null counts as unchecked and becomes TRUE), reports the new state with
     * onItemChecked, then calls onCancel. Nothing is rebound here, so the checkbox changes only
     * once something rebinds the row; a null listener throws.
     */
    public static void toggleChecked(int position, VideoDetailsBucket item, app.media.VideoItemListener listener) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.isChecked(), Boolean.TRUE)) {
            item.setChecked(Boolean.FALSE);
            listener.onItemChecked(position, false);
        } else {
            item.setChecked(Boolean.TRUE);
            listener.onItemChecked(position, true);
        }
        // Called after both branches, including when the item has just been checked.
        listener.onCancel();
    }
}
