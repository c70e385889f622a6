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
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
