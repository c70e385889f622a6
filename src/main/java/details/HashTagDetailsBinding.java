/*
 * Holds the views of the hashtag details screen so that callers can reach them directly. The
 * constructor only stores what it is given, and getRoot hands Android the outer layout.
 */
package details;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the hashtag details screen (ActivityHashTagDetails). kind is the layout variant
 * the caller passes (4). hashTagText is the text view holding the hashtags themselves, which the
 * share listeners read.
 */
public final class HashTagDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tagNameText;
    public final AppCompatTextView tagCountText;
    public final AppCompatTextView tagDetailText;
    public final AppCompatTextView shareButton;
    public final AppCompatTextView copyButton;
    public final AppCompatTextView saveButton;
    public final AppCompatTextView reportButton;
    public final AppCompatTextView hashTagText;
    public final int kind;

    /**
     * hashTagText is not one of the parameters; it is filled from tagDetailText.
     */
    public HashTagDetailsBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backButton, ConstraintLayout rootLayout, AppCompatTextView tagNameText, AppCompatTextView tagCountText, AppCompatTextView tagDetailText, AppCompatTextView shareButton, AppCompatTextView copyButton, AppCompatTextView saveButton, AppCompatTextView reportButton, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.tagNameText = tagNameText;
        this.tagCountText = tagCountText;
        this.tagDetailText = tagDetailText;
        this.shareButton = shareButton;
        this.copyButton = copyButton;
        this.saveButton = saveButton;
        this.reportButton = reportButton;
        // hashTagText and tagDetailText therefore refer to the same view, so text set through one
        // is read back through the other.
        this.hashTagText = tagDetailText;
        // Stored but never read here.
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // root is returned rather than rootLayout, which is a separate layout held in its own
        // field.
        return this.root;
    }
}
