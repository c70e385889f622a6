/*
 * Keeps typed references to the views of the caption share layout so the screen can read them as
 * fields. The caller looks each view up and passes it in constructor order with a kind; getRoot
 * returns the first argument.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_caption_share (ActivityCaptionShare): the caption text, the back button
 * and the four share option rows. kind is the layout variant the caller passes (6).
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final LinearLayout optionLayout1;
    public final LinearLayout optionLayout2;
    public final LinearLayout optionLayout3;
    public final LinearLayout optionLayout4;
    public final ConstraintLayout rootLayout;
    public final TextView shareText;
    /**
     * Kept for the caller; nothing in this class reads it.
     */
    public final int kind;

    /**
     * The parameter order differs from binding.HashTagSubCategoryBinding: the text view comes
     * last, after rootLayout, so a caller switching between the two classes must reorder its
     * arguments.
     */
    public HashTagSubCategoryBinding(ConstraintLayout root, FrameLayout adContainer, AppCompatImageView backButton, LinearLayout optionLayout1, LinearLayout optionLayout2, LinearLayout optionLayout3, LinearLayout optionLayout4, ConstraintLayout rootLayout, TextView shareText, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.rootLayout = rootLayout;
        this.shareText = shareText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Returns root, not rootLayout.
        return this.root;
    }
}
