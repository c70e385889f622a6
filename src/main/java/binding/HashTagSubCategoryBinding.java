/*
 * Keeps typed references to the views of one layout so a screen can reach them as fields instead
 * of looking them up again. The caller finds each view and passes it, with a kind, to the
 * constructor, then calls getRoot for the layout's top view.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of bf_bio_edit_share (ActivityBioEditShare): the editable bio text, the back button
 * and the four share option rows. kind is the layout variant the caller passes (5).
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText shareText;
    public final FrameLayout adContainer;
    public final AppCompatImageView backButton;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final LinearLayout fourthOption;
    public final ConstraintLayout rootLayout;
    /**
     * Stored for the caller; nothing in this class reads it.
     */
    public final int kind;

    /**
     * Stores each argument as given, with no lookup or null check, so a view passed as null stays
     * null until a caller uses it.
     */
    public HashTagSubCategoryBinding(ConstraintLayout root, EditText shareText, FrameLayout adContainer, AppCompatImageView backButton, LinearLayout firstOption, LinearLayout secondOption, LinearLayout thirdOption, LinearLayout fourthOption, ConstraintLayout rootLayout, int kind) {
        this.root = root;
        this.shareText = shareText;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.rootLayout = rootLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Returns root, not rootLayout.
        return this.root;
    }
}
