package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_option (one folder row of the download location list, MultiTypeAdapter type 1):
 * the root, the clickable row, the selected icon, the name and the details line.
 */
public final class DialogBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View rootLayout;
    public final View selectedIcon;
    public final View nameText;
    public final View detailsText;

    public DialogBinding(View root, View rootLayout, View selectedIcon, View nameText, View detailsText, int kind) {
        this.kind = kind;
        this.root = root;
        this.rootLayout = rootLayout;
        this.selectedIcon = selectedIcon;
        this.nameText = nameText;
        this.detailsText = detailsText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
