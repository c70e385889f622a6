/*
 * Holds the views of one screen layout as a view binding: the constructor stores each view it is
 * given, emptyView and lottieView are second names for two of them, and getRoot hands back the
 * outermost view.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_bio_sub_category (ActivityBioSubCategory). kind is the layout variant
 * the caller passes (2).
 */
public final class HashTagDetailsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ConstraintLayout contentLayout;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView imageView;
    public final LottieAnimationView animationView;
    public final RelativeLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout mainLayout;
    public final RecyclerView recycler;
    public final TextView titleView;
    public final int kind;
    /** Same view as mainLayout, shown when a category has no bios (MultiActionCallback kind 5). */
    public final RelativeLayout emptyView;
    /** Same view as animationView (MultiActionCallback kind 5). */
    public final LottieAnimationView lottieView;

    /**
     * Every argument is stored exactly as passed, with no null checks and no copying, so each
     * field refers to the caller's own view instance.
     */
    public HashTagDetailsBinding(RelativeLayout root, ConstraintLayout contentLayout, FrameLayout adContainer, AppCompatImageView backButton, AppCompatImageView imageView, LottieAnimationView animationView, RelativeLayout rootLayout, RelativeLayout headerLayout, RelativeLayout mainLayout, RecyclerView recycler, TextView titleView, int kind) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.imageView = imageView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.mainLayout = mainLayout;
        this.recycler = recycler;
        this.titleView = titleView;
        this.kind = kind;
        // Because these are the same objects, hiding or animating through emptyView or lottieView
        // changes mainLayout or animationView too, and code using either name stays in step.
        this.emptyView = mainLayout;
        this.lottieView = animationView;
    }

    /**
     * Returns root, the first constructor argument, not rootLayout, which is stored separately.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
