/*
 * Resolves one story tile's views in a single bind pass and keeps them as final fields for the
 * tile's holder to reuse. bind passes the root and six looked-up views to the constructor, which
 * also copies two of them into alias fields.
 */
package stories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import static app.bindings.RequiredViews.required;

/**
 * Binding of item_story_media, one story tile of the Facebook and Instagram story grids
 * (MultiViewAdapter modes 0 and 1, ProgressItemHolder, OwnedViewHolder): the story image, the
 * play overlay, the "downloaded" layout and the download / share / delete buttons. Some callers
 * name the downloaded layout itemLayout and the download button itemIcon.
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView tvStoryImg;
    public final AppCompatImageView playIcon;
    public final LinearLayout downloadLayout;
    public final AppCompatImageView downloadIvFB;
    public final AppCompatImageView shareIvFB;
    public final AppCompatImageView deleteIvFB;
    public final LinearLayout itemLayout;
    public final AppCompatImageView itemIcon;

    /**
     * Seven views come in. itemLayout and itemIcon are set from downloadLayout and downloadIvFB,
     * so changes made through either name affect one view.
     */
    public HashTagSubCategoryBinding(ConstraintLayout root, ShapeableImageView tvStoryImg, AppCompatImageView playIcon,
                                     LinearLayout downloadLayout, AppCompatImageView downloadIvFB,
                                     AppCompatImageView shareIvFB, AppCompatImageView deleteIvFB) {
        this.root = root;
        this.tvStoryImg = tvStoryImg;
        this.playIcon = playIcon;
        this.downloadLayout = downloadLayout;
        this.downloadIvFB = downloadIvFB;
        this.shareIvFB = shareIvFB;
        this.deleteIvFB = deleteIvFB;
        this.itemLayout = downloadLayout;
        this.itemIcon = downloadIvFB;
    }

    public static HashTagSubCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the tile's root take its layout params from
        // that parent while staying unattached.
        return bind(inflater.inflate(R.layout.item_story_media, parent, false));
    }

    public static HashTagSubCategoryBinding bind(View view) {
        // The root cast requires item_story_media to start with a ConstraintLayout. The ids follow
        // the constructor's order, so adding a view means editing both places.
        return new HashTagSubCategoryBinding((ConstraintLayout) view,
                required(view, R.id.tvStoryImg),
                required(view, R.id.playIcon),
                required(view, R.id.downloadLayout),
                required(view, R.id.downloadIvFB),
                required(view, R.id.shareIvFB),
                required(view, R.id.deleteIvFB));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
