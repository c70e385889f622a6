/*
 * Wraps a card row in a ViewHolder and builds its CardItemBinding by hand in the constructor. It
 * looks up three child views by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it.
 */
package app.adapter2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.CardItemBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public ImageTextHolder(View itemView) {
        super(itemView);
        // viewReferenceId is set to each id before that id is looked up, so after a miss it still
        // holds the id that failed and the message names the right view.
        int viewReferenceId = 2131362504;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, 2131362504);
        if (imageView != null) {
            viewReferenceId = 2131362603;
            // The LinearLayout is only checked for presence and is not passed to the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(itemView, 2131362603) != null) {
                viewReferenceId = 2131363268;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, 2131363268);
                if (textView != null) {
                    // itemView must be a ConstraintLayout here, or the cast throws
                    // ClassCastException.
                    this.binding = new CardItemBinding((ConstraintLayout) itemView, imageView, textView, 1);
                    return;
                }
            }
        }
        // Turns the missing id into its resource name for the message; an id unknown to the
        // resources would throw instead.
        String resourceName = itemView.getResources().getResourceName(viewReferenceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
