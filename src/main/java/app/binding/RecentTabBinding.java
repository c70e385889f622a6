package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_history (MultiTypeAdapter type 10: platform icon, delete button, url) and of
 * item_category (the else type: card, category image, name).
 */
public final class RecentTabBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View icon;
    public final View actionButton;
    public final View hostText;
    /** The second view under the name the history row's click listener uses. */
    public final View imageView;

    public RecentTabBinding(View root, View icon, View actionButton, View hostText, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.hostText = hostText;
        this.imageView = actionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
