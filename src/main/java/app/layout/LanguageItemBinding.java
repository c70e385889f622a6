/*
 * Keeps the views of one language row together so an adapter can reach them without lookups; the
 * constructor only stores what it is given, and getRoot hands back the row view passed as root.
 */
package app.layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of item_language (MultiTypeAdapter type 8): flag, radio button, name, divider. */
public final class LanguageItemBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View flagImage;
    public final View radioButton;
    public final View nameText;
    public final View divider;

    /**
     * The caller finds and passes every view; none is checked for null here, so a missing view
     * only shows up where it is used.
     */
    public LanguageItemBinding(View root, View flagImage, View radioButton, View nameText, View divider, int kind) {
        this.kind = kind;
        this.root = root;
        this.flagImage = flagImage;
        this.radioButton = radioButton;
        this.nameText = nameText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
