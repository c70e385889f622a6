package app.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The CardItemBinding class implements the ViewBinding interface and provides data binding for a card item view.
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * kind is only read by getRoot, and every branch there returns rootLayout, so its value
     * changes nothing in this class.
     */
    public final int kind; // A field to store the kind of binding (used for switching between implementations).
    public final ConstraintLayout rootLayout; // It represents the ConstraintLayout that holds the UI elements of the card item.
    public final AppCompatImageView imageView; // It represents the AppCompatImageView that displays an icon or image in the card item.
    public final AppCompatTextView textView; // It represents the AppCompatTextView that displays a title in the card item.

    /**
     * Constructor for the CardItemBinding class.
     *
     * @param rootLayout The root ConstraintLayout of the card item view.
     * @param imageView  The AppCompatImageView for displaying an icon or image.
     * @param textView   The AppCompatTextView for displaying a title.
     * @param kind       An integer indicating the kind of binding (used for switching between implementations).
     */
    public CardItemBinding(final ConstraintLayout rootLayout, final AppCompatImageView imageView, final AppCompatTextView textView, final int kind) {
        // No null checks. The final fields hold exactly the references passed in.
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Returns the root view of the card item layout.
     *
     * @return The root view.
     */
    @Override
    public View getRoot() {
        // Every kind returns the same root layout.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            case 1:
                return (ConstraintLayout) this.rootLayout;
            case 2:
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }
}
