/*
 * One ListAdapter class serves two list kinds, fixed by mode at construction. Mode 0 is built from
 * the site activity, diffs AdultModel rows with DiffCallback type 0, binds name, URL and icon into
 * AdultViewHolder, and gives each row a ClickHandler. Mode 1 takes a supplied callback, shows
 * VideoStream rows in StreamViewHolder with resolution and formatted size, and hands clicks to a
 * ControlClickListener built from this adapter and the row index. onCreateViewHolder and
 * onBindViewHolder must agree on mode, because each casts the holder and the item to that mode's
 * types.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import com.google.android.material.imageview.ShapeableImageView;

import app.analytics.MultiTypeHolder;
import app.binding.MenuItemBinding;
import app.player.controls.ControlClickListener;
import app.ui.click.ClickHandler;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityAdultSite;
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdultModel;
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

public final class SiteAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * 0 means site rows and 1 means stream rows. Any non-zero value takes the stream path in both
     * switch statements.
     */
    public final int mode;
    /**
     * Only the mode-0 constructor assigns it, so it is null in mode 1.
     */
    public Object activity;

    public SiteAdapter(ActivityAdultSite activityAdultSite) {
        super(new DiffCallback(0));
        this.mode = 0;
        this.activity = activityAdultSite;
    }

    /**
     * Mode 1 (VideoStream rows of the post download sheet) compares rows with the given callback.
     * The sheet sets selectHandler, the handler a picked stream is passed to.
     */
    public SiteAdapter(DiffCallback diffCallback) {
        super(diffCallback);
        this.mode = 1;
    }

    /**
     * Starts null, because no constructor assigns it.
     */
    public Object selectHandler;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                AdultViewHolder adultViewHolder = (AdultViewHolder) viewHolder;
                // Reads the row from the list last applied by the ListAdapter. A null entry makes
                // checkNotNull throw before any view is touched.
                AdultModel adultModel = (AdultModel) getCurrentList().get(i);
                Intrinsics.checkNotNull(adultModel);
                MenuItemBinding menuItemBinding = adultViewHolder.binding;
                ((TextView) menuItemBinding.nameText).setText(adultModel.getAdtName());
                ((TextView) menuItemBinding.urlText).setText(adultModel.getAdtUrl());
                Context context = ((ConstraintLayout) menuItemBinding.root).getContext();
                // only load the icon while the hosting activity is alive
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        RequestManager requestManager = Glide.with(activity.getApplicationContext());
                        Integer icon = adultModel.getAdtIcon();
                        RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                        requestBuilder.load(icon).into((ShapeableImageView) menuItemBinding.icon);
                    }
                }
                // A fresh ClickHandler carrying this row's model is set on every bind, so a
                // recycled view never clicks through to the item it showed before.
                adultViewHolder.itemView.setOnClickListener(new ClickHandler(adultViewHolder.adapter, 15, adultModel));
                return;
            default:
                StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
                VideoStream videoStream = (VideoStream) getCurrentList().get(i);
                Intrinsics.checkNotNull(videoStream);
                MultiTypeHolder multiTypeHolder = streamViewHolder.binding;
                ((AppCompatTextView) multiTypeHolder.secondary).setText(videoStream.getResolution());
                // sizeText shows the size only for a positive length. Otherwise it is cleared,
                // so a reused row does not keep an earlier stream's size.
                if (videoStream.getLength() > 0) {
                    ((AppCompatTextView) multiTypeHolder.tertiary).setText(Formatter.formatFileSize(streamViewHolder.itemView.getContext(), videoStream.getLength()));
                } else {
                    ((AppCompatTextView) multiTypeHolder.tertiary).setText("");
                }
                // The listener keeps the index i from bind time, not the item itself, along with
                // the code 8.
                streamViewHolder.itemView.setOnClickListener(new ControlClickListener(this, i, 8));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated with the parent for layout params but not attached, because
                // RecyclerView attaches item views itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558569, viewGroup, false);
                // i2 tracks the id being looked up, so the exception names the first missing
                // child. For example, if the icon is found but the second image view is not, i2
                // holds that second id when the throw is reached.
                int i2 = 2131362395;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362395);
                if (shapeableImageView != null) {
                    i2 = 2131362396;
                    // This image view must exist, but it is not passed to the binding.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362396)) != null) {
                        i2 = 2131363301;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363301);
                        if (textView != null) {
                            i2 = 2131363390;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363390);
                            if (textView2 != null) {
                                // The icon and both text views go into the binding, which the
                                // holder keeps along with this adapter.
                                return new AdultViewHolder(this, new MenuItemBinding((ConstraintLayout) inflate, shapeableImageView, textView, textView2, 13, false));
                            }
                        }
                    }
                }
                // Reached only when a required child is absent, meaning the inflated layout does
                // not contain every view this code expects.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The stream row needs one image view, which is checked but not kept, and two text
                // views, which are passed to MultiTypeHolder in lookup order.
                View n = LayoutInflater.from(viewGroup.getContext()).inflate(2131558598, viewGroup, false);
                int i3 = 2131362182;
                if (((AppCompatImageView) ViewBindings.findChildViewById(n, 2131362182)) != null) {
                    i3 = 2131363359;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(n, 2131363359);
                    if (appCompatTextView != null) {
                        i3 = 2131363367;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(n, 2131363367);
                        if (appCompatTextView2 != null) {
                            return new StreamViewHolder(new MultiTypeHolder((ConstraintLayout) n, appCompatTextView, appCompatTextView2, 15));
                        }
                    }
                }
                // Same rule as mode 0: i3 names the first child that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(n.getResources().getResourceName(i3)));
        }
    }

    /**
     * Any ItemCallback also gives mode 1. A DiffCallback argument resolves to the more specific
     * constructor above, with the same effect.
     */
    public SiteAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
        this.mode = 1;
    }
}
