/*
 * Inflates the download-complete sheet's layout with no parent and looks up its three controls by
 * ID. It fails at once if any of them is missing, then wraps the root and the three views in one
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Views of the "download complete" bottom sheet (layout sheet_download_complete): the button that
 * opens the saved file, the close button and the sheet's animation (paused when the sheet is
 * closed).
 */
public final class SheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final AppCompatImageView closeButton;
    public final LottieAnimationView animationView;

    /**
     * The constructor stores what it is given without checks; only inflate verifies that the views
     * exist.
     */
    public SheetBinding(ConstraintLayout root, MaterialButton actionButton, AppCompatImageView closeButton, LottieAnimationView animationView) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.animationView = animationView;
    }

    public static SheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout root's own layout attributes are
        // not applied, and the caller must attach the returned view itself.
        View view = inflater.inflate(R.layout.sheet_download_complete, null, false);
        MaterialButton actionButton = view.findViewById(R.id.action_button);
        AppCompatImageView closeButton = view.findViewById(R.id.close_button);
        LottieAnimationView animationView = view.findViewById(R.id.lottie_animation);
        // A single missing ID is enough to throw, so a binding with null fields is never returned
        // from inflate.
        if (actionButton == null || closeButton == null || animationView == null) {
            throw new NullPointerException("Missing required view in sheet_download_complete");
        }
        // The cast expects the layout's top-level view to be a ConstraintLayout; any other type
        // would throw ClassCastException here.
        return new SheetBinding((ConstraintLayout) view, actionButton, closeButton, animationView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
