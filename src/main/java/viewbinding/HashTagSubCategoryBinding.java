/*
 * Holds the hashtag sub category screen's views as the caller passes them, except emptyView, which
 * is found inside root when the binding is built. progressLayout and progressAnimation are second
 * names for contentLayout and loadingAnimation, so showing or hiding a view through either name
 * acts on the same view.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the hashtag sub category screen (ActivityHashTagSubCategory). kind is the layout
 * variant the caller passes (9). The result handler reads the loading views as progressLayout and
 * progressAnimation, and emptyView is the RelativeLayout shown when a category has no hashtags.
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final AppCompatImageView backButton;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout toolbarLayout;
    public final AppCompatTextView titleText;
    public final ConstraintLayout progressLayout;
    public final LottieAnimationView progressAnimation;
    public final RelativeLayout emptyView;
    public final int kind;

    public HashTagSubCategoryBinding(ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout adContainer, RecyclerView recyclerView, AppCompatImageView backButton, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, RelativeLayout toolbarLayout, AppCompatTextView titleText, int kind) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        // This is the same object as contentLayout, not a separate view; for example,
        // progressLayout.setVisibility(GONE) also hides contentLayout.
        this.progressLayout = contentLayout;
        // Likewise the same object as loadingAnimation, so starting or stopping either one drives
        // one animation.
        this.progressAnimation = loadingAnimation;
        // Looked up under root, so root must already contain that view; findViewById returns null
        // when it is absent, which leaves emptyView null.
        this.emptyView = root.findViewById(2131362967);
        // Stored as given and not read in this class.
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
