package app.links;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_link (MultiTypeAdapter type 12: copy / share / open buttons, card, text) and of
 * item_guide (type 11, one open tab: image, icon, title, url).
 */
public final class ItemRowBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View container;
    public final View iconButton;
    /** The same view as iconButton: the tab options popup anchors on it. */
    public final View menuButton;
    public final View iconView;
    public final View hostText;
    public final View titleText;

    public ItemRowBinding(View root, View container, View iconButton, View iconView, View hostText, View titleText, int kind) {
        this.kind = kind;
        this.root = root;
        this.container = container;
        this.iconButton = iconButton;
        this.menuButton = iconButton;
        this.iconView = iconView;
        this.hostText = hostText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
