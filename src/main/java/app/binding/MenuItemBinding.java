package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of two rows with the same shape (a ConstraintLayout root and three views): the platform
 * row (PlatformAdapter mode 0, ConstraintHolder: icon, clickable container, platform name) and the
 * adult site row (SiteAdapter mode 0, AdultViewHolder: icon, site name, site url). kind is the
 * merged-binding tag the adapter passes; attached tells whether the row was inflated into its
 * parent. nameText and urlText are the site row's names for the second and third view.
 */
public final class MenuItemBinding implements ViewBinding {
    public final int kind;
    public final boolean attached;
    public final ConstraintLayout root;
    public final View icon;
    public final View container;
    public final View title;
    public final View nameText;
    public final View urlText;

    public MenuItemBinding(ConstraintLayout root, View icon, View container, View title, int kind, boolean attached) {
        this.kind = kind;
        this.attached = attached;
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.nameText = container;
        this.urlText = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
