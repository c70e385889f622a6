package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.viewbinding.ViewBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Views of the older exit screen (activity_exit): the rating prompt and the container that
 * replaces it once the app was rated, the rating bar, and the two buttons. ActivityExit reads the
 * root as H.
 */
public final class ActivityExitBinding implements ViewBinding {
    public final View H;
    public final View rateContainer;
    public final View ratedContainer;
    public final RatingBar ratingBar;
    public final View primaryAction;
    public final View secondaryAction;

    public ActivityExitBinding(View root, View rateContainer, View ratedContainer, RatingBar ratingBar,
            View primaryAction, View secondaryAction) {
        this.H = root;
        this.rateContainer = rateContainer;
        this.ratedContainer = ratedContainer;
        this.ratingBar = ratingBar;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public View getRoot() {
        return H;
    }

    public static ActivityExitBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_exit, null, false);
        return new ActivityExitBinding(view, view.findViewById(R.id.rateContainer),
                view.findViewById(R.id.ratedContainer), (RatingBar) view.findViewById(R.id.ratingBar),
                view.findViewById(R.id.primaryAction), view.findViewById(R.id.secondaryAction));
    }
}
