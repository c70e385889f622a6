/*
 * Holds the views of the post download dialog so that its screen can reach them directly. The
 * constructor stores each view in a field of the same name, in parameter order, and getRoot
 * returns the outermost layout.
 */
package dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of dialog_post_download (PostDownloadDialog): the download button (actionButton),
 * the select-all check box, the poster's picture and the post thumbnail, the media list, the
 * post text and the user name.
 */
public final class BookmarkHost implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final MaterialCheckBox selectAllCheckBox;
    public final ShapeableImageView profileImage;
    public final ShapeableImageView thumbnail;
    public final RecyclerView recyclerView;
    public final AppCompatTextView mediaTitle;
    public final AppCompatTextView usernameText;

    /**
     * Every view is stored exactly as passed, and nothing is looked up or checked here.
     */
    public BookmarkHost(ConstraintLayout root, MaterialButton actionButton, MaterialCheckBox selectAllCheckBox, ShapeableImageView profileImage, ShapeableImageView thumbnail, RecyclerView recyclerView, AppCompatTextView mediaTitle, AppCompatTextView usernameText) {
        this.root = root;
        this.actionButton = actionButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.profileImage = profileImage;
        this.thumbnail = thumbnail;
        this.recyclerView = recyclerView;
        this.mediaTitle = mediaTitle;
        this.usernameText = usernameText;
    }

    @Override
    public View getRoot() {
        // The outer ConstraintLayout is the view the dialog attaches as its content.
        return this.root;
    }
}
