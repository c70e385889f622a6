package widgets;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of one bio category tile (MultiViewAdapter mode 4, BioViewHolder): the card, the
 * category image and the category name. kind is the merged-binding tag the adapter passes (13).
 */
public final class RecentTabBinding implements ViewBinding {
    public final int kind;
    public final RelativeLayout root;
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final TextView textView;

    public RecentTabBinding(RelativeLayout root, MaterialCardView cardView, AppCompatImageView imageView, TextView textView, int kind) {
        this.kind = kind;
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
