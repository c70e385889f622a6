/*
 * Holds the captions screen's views, each passed in already found by the caller, and returns root
 * as the ViewBinding root. Nothing is looked up or inflated here.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_captions (ActivityCaptions). kind is the layout variant the caller
 * passes (4).
 */
public final class CaptionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout containerLayout;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final LottieAnimationView loadingAnimation;
    /**
     * Kept apart from root; the constructor stores whatever view the caller passes, which may be
     * the same object.
     */
    public final ConstraintLayout rootLayout;
    public final RelativeLayout loadingLayout;
    public final RecyclerView recyclerView;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    /**
     * Each argument is stored as is, with no null check, so a null view gives a null field; the
     * caller must pass the views in the declared order.
     */
    public CaptionsBinding(ConstraintLayout root, ConstraintLayout containerLayout, FrameLayout adContainer, AppCompatImageView backButton, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, RelativeLayout loadingLayout, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
