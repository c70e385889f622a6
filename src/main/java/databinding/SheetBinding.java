package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

/**
 * Views of the "download complete" bottom sheet (layout sheet_download_complete): the button that
 * opens the saved file and the close button.
 */
public final class SheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final AppCompatImageView closeButton;

    public SheetBinding(ConstraintLayout root, MaterialButton actionButton, AppCompatImageView closeButton) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }

    public static SheetBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sheet_download_complete, null, false);
        MaterialButton actionButton = view.findViewById(R.id.action_button);
        AppCompatImageView closeButton = view.findViewById(R.id.close_button);
        if (actionButton == null || closeButton == null) {
            throw new NullPointerException("Missing required view in sheet_download_complete");
        }
        return new SheetBinding((ConstraintLayout) view, actionButton, closeButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
