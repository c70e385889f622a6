/*
 * Shows a list of saved media entries and tracks which ones are checked. onBindViewHolder picks an
 * audio animation or a Glide thumbnail from the file name, trims the displayed name, shows the
 * size, and sets click, long-click and checkbox handlers per row. selectionMode swaps each row's
 * action button for a checkbox. toggleChecked, selectAll and setSelectionMode change the items'
 * checked flags and then redraw every row with notifyDataSetChanged. items is a public list that
 * starts empty, and the row count follows it directly.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.bookmark.BookmarkBinding;
import app.media.VideoActionListener;
import app.ui.AppUtils;
import app.ui.click.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import com.google.android.material.checkbox.MaterialCheckBox;

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDetailsAdapter extends RecyclerView.Adapter {
    public final int clickDelay = 800;
    public VideoActionListener listener;
    public ArrayList<VideoDetailsBucket> items = new ArrayList<>();
    /**
     * Read on every bind, so a change shows only after a rebind; setSelectionMode triggers one
     * through setAllChecked.
     */
    public boolean selectionMode;
    public long lastClickTime;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns a RelativeViewHolder.
        RelativeViewHolder holder2 = (RelativeViewHolder) viewHolder;
        VideoDetailsBucket videoDetailsBucket = this.items.get(i);
        BookmarkBinding binding = holder2.binding;
        // in selection mode the checkbox replaces the action button
        if (this.selectionMode) {
            ((MaterialCheckBox) binding.checkBox).setVisibility(0);
            ((AppCompatImageView) binding.actionButton).setVisibility(8);
        } else {
            ((MaterialCheckBox) binding.checkBox).setVisibility(8);
            ((AppCompatImageView) binding.actionButton).setVisibility(0);
        }
        String videoPath = videoDetailsBucket.getVideoPath();
        String videoName = videoDetailsBucket.getVideoName();
        // A null path or name throws here, after the checkbox and button visibility are set but
        // before any thumbnail or text.
        Intrinsics.checkNotNullParameter(videoPath, "str");
        Intrinsics.checkNotNullParameter(videoName, "str2");
        View view = holder2.itemView;
        AnimationUtils.loadAnimation(view.getContext(), 2130772033);
        // Extension checks are substring tests, so ".mp3" anywhere in the name counts. An .mp3 row
        // hides the thumbnail and shows the animation. A .jpg row loads the file center-cropped,
        // with one drawable used as placeholder and on error. Anything else hands the path to
        // Glide, cropped and disk-cached as the decoded resource.
        boolean z = StringsKt.contains(videoName, ".mp3", false);
        if (z) {
            ((AppCompatImageView) binding.thumbnail).setVisibility(8);
            ((LottieAnimationView) binding.audioAnimation).setVisibility(0);
        } else if (StringsKt.contains(videoName, ".jpg", false)) {
            ((LottieAnimationView) binding.audioAnimation).setVisibility(8);
            AppCompatImageView thumbnail = (AppCompatImageView) binding.thumbnail;
            thumbnail.setVisibility(0);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext()).as(Drawable.class).load(videoPath).centerCrop()).placeholder(2131231269)).error(2131231269)).into(thumbnail);
        } else {
            ((LottieAnimationView) binding.audioAnimation).setVisibility(8);
            AppCompatImageView thumbnail = (AppCompatImageView) binding.thumbnail;
            thumbnail.setVisibility(0);
            RequestBuilder jVar = (RequestBuilder) Glide.with(view.getContext()).as(Drawable.class).load(videoPath).centerCrop();
            ((RequestBuilder) jVar.diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(thumbnail);
        }
        ((MaterialCheckBox) binding.checkBox).setChecked(Intrinsics.areEqual(videoDetailsBucket.isChecked(), Boolean.TRUE));
        File file = new File(videoDetailsBucket.getVideoPath());
        TextView nameView = (AppCompatTextView) binding.nameText;
        String videoName2 = videoDetailsBucket.getVideoName();
        // An .mp3 name is cut at its last underscore and any other name at its last dot. For
        // example, "song_320.mp3" shows "song" and "clip.mp4" shows "clip". A name without that
        // separator is kept whole, because the fallback is the name itself.
        if (StringsKt.contains(videoName2, ".mp4", false) || StringsKt.contains(videoName2, ".mp3", false)) {
            if (StringsKt.contains(videoName2, ".mp3", false)) {
                videoName2 = StringsKt.substringBeforeLast(videoName2, "_", videoName2);
            } else {
                videoName2 = StringsKt.substringBeforeLast(videoName2, ".", videoName2);
            }
        } else {
            videoName2 = StringsKt.substringBeforeLast(videoName2, ".", videoName2);
        }
        nameView.setText(videoName2);
        ((AppCompatTextView) binding.sizeText).setText(AppUtils.formatFileSize(videoDetailsBucket.getVideoSize()));
        ((AppCompatImageView) binding.actionButton).setOnClickListener(new VideoClickListener(this, file, videoDetailsBucket, holder2));
        // The action button and the row each get their own VideoClickListener, built with the same
        // values in a different argument order. The long click gets an ItemLongClickListener with
        // position i and code 1, and the checkbox gets a ClickHandler with code 20 and the holder.
        view.setOnClickListener(new VideoClickListener(this, holder2, file, videoDetailsBucket));
        view.setOnLongClickListener(new ItemLongClickListener(this, i, 1));
        ((MaterialCheckBox) binding.checkBox).setOnClickListener(new ClickHandler(this, 20, holder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching. Each required child is then looked up in order, and i2 holds
        // the id under test so the exception names the first one missing.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558693, viewGroup, false);
        int i2 = 2131362045;
        // The card, one image view and two text views must exist but are not passed to the
        // binding; only the checkbox, two image views, the animation and two text views are kept.
        if (((CardView) ViewBindings.findChildViewById(inflate, 2131362045)) != null) {
            i2 = 2131362049;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362049);
            if (materialCheckBox != null) {
                i2 = 2131362410;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362410)) != null) {
                    i2 = 2131362428;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362428);
                    if (imageView != null) {
                        i2 = 2131362460;
                        AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362460);
                        if (imageView2 != null) {
                            i2 = 2131362624;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131362624);
                            if (lottieAnimationView != null) {
                                i2 = 2131363320;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363320)) != null) {
                                    i2 = 2131363325;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363325)) != null) {
                                        i2 = 2131363367;
                                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363367);
                                        if (textView != null) {
                                            i2 = 2131363382;
                                            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363382);
                                            if (textView2 != null) {
                                                return new RelativeViewHolder(new BookmarkBinding((RelativeLayout) inflate, materialCheckBox, imageView, imageView2, lottieAnimationView, textView, textView2, 5));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Flips item i's flag and reports the new state to the listener if one is set. A null flag
     * counts as unchecked, so the first toggle sets it true. An index outside the list throws from
     * items.get before anything changes.
     */
    public final void toggleChecked(int i) {
        if (Intrinsics.areEqual(this.items.get(i).isChecked(), Boolean.TRUE)) {
            this.items.get(i).setChecked(false);
            VideoActionListener videoActionListener = this.listener;
            if (videoActionListener != null) {
                videoActionListener.onItemChecked(i, false);
            }
        } else {
            this.items.get(i).setChecked(true);
            VideoActionListener videoActionListener2 = this.listener;
            if (videoActionListener2 != null) {
                videoActionListener2.onItemChecked(i, true);
            }
        }
        // Redraws every row, not only row i, so all checkboxes refresh from the items.
        notifyDataSetChanged();
    }

    /**
     * Changes only the checked flags. Unlike setSelectionMode, it leaves selectionMode as it was.
     */
    public final void selectAll(boolean z) { setAllChecked(z); }

    /** Select-all toggle: rows show checkboxes and are all checked while z is on, cleared when off. */
    public final void setSelectionMode(boolean z) {
        this.selectionMode = z;
        setAllChecked(z);
    }

    /**
     * Sets every item's flag to z without calling the listener, then redraws all rows. On an empty
     * list only the redraw happens.
     */
    public final void setAllChecked(boolean z) {
        Iterator<VideoDetailsBucket> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().setChecked(z);
        }
        notifyDataSetChanged();
    }
}
