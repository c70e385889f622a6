/*
 * Holds the caption sub category screen's views, all supplied by the caller, and returns root as
 * the ViewBinding root. The class looks nothing up and has no kind field, unlike the two other
 * bindings in this package.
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
 * View binding of activity_caption_sub_category (ActivityCaptionSubCategory). The screen names its
 * binding LogEventBuilder; app.layout.LogEventBuilder is a different class with other fields.
 */
public final class LogEventBuilder implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout loadingLayout;
    /**
     * The screen has two lists. Both fields are RecyclerView, so passing the two lists in swapped
     * order still compiles but fills the wrong list; callers must follow the constructor's order.
     */
    public final RecyclerView captionsRecycler;
    public final RecyclerView subCategoryRecycler;
    public final AppCompatTextView titleText;

    /**
     * Each argument is stored as given, with no null check.
     */
    public LogEventBuilder(ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout adContainer, AppCompatImageView backButton, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, RelativeLayout loadingLayout, RecyclerView captionsRecycler, RecyclerView subCategoryRecycler, AppCompatTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.captionsRecycler = captionsRecycler;
        this.subCategoryRecycler = subCategoryRecycler;
        this.titleText = titleText;
    }

    /**
     * Returns root typed as View; callers that need ConstraintLayout methods read the root field
     * directly.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
