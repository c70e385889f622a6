package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the completed-downloads page (layout fragment_all), as CompletedFragment looks them up
 * in onCreateView: the empty state, the title row, the delete-all row, the selection bar with its
 * delete / share actions, the loading animation, the "browse" prompt and the video list. kind is
 * the layout variant the caller passes (5 for this page).
 */
public final class HashTagDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout clEmptyDeletdata;
    public final ConstraintLayout clHideTitle;
    public final ConstraintLayout constraintDeleteAll;
    public final LinearLayout llDeleteAllCompleted;
    public final LinearLayout llDeleteSelectedCompleted;
    public final LinearLayout llShareCompleted;
    public final LottieAnimationView lottieView;
    public final RelativeLayout rlBrowse;
    public final RecyclerView rvVideosList;
    public final LinearLayout selectBar;
    public final int kind;
    // The names CompletedFragmentAction and CompletedFragmentTask read: the delete overlay and its
    // animation, the selection bar, its two actions and the list.
    public final ConstraintLayout progressOverlay, emptyView;
    public final LottieAnimationView progressAnimation, loadingAnimation;
    public final LinearLayout selectionBar, primaryAction, secondaryAction;
    public final RecyclerView contentView, recyclerView;
    public final RelativeLayout headerView;

    public HashTagDetailsBinding(ConstraintLayout rootView, LinearLayout clEmptyDeletdata, ConstraintLayout clHideTitle,
            ConstraintLayout constraintDeleteAll, LinearLayout llDeleteAllCompleted, LinearLayout llDeleteSelectedCompleted,
            LinearLayout llShareCompleted, LottieAnimationView lottieView, RelativeLayout rlBrowse, RecyclerView rvVideosList,
            LinearLayout selectBar, int kind) {
        this.rootView = rootView;
        this.clEmptyDeletdata = clEmptyDeletdata;
        this.clHideTitle = clHideTitle;
        this.constraintDeleteAll = constraintDeleteAll;
        this.llDeleteAllCompleted = llDeleteAllCompleted;
        this.llDeleteSelectedCompleted = llDeleteSelectedCompleted;
        this.llShareCompleted = llShareCompleted;
        this.lottieView = lottieView;
        this.rlBrowse = rlBrowse;
        this.rvVideosList = rvVideosList;
        this.selectBar = selectBar;
        this.kind = kind;
        this.progressOverlay = this.emptyView = constraintDeleteAll;
        this.progressAnimation = this.loadingAnimation = lottieView;
        this.selectionBar = clEmptyDeletdata;
        this.primaryAction = llDeleteSelectedCompleted;
        this.secondaryAction = llShareCompleted;
        this.contentView = this.recyclerView = rvVideosList;
        this.headerView = rlBrowse;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
