package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a screen built from five looked-up views. One class serves several layouts;
 * kind tells which one (23: activity_select_language, 26: the menu sheet). The fields are named after the language
 * screen: the root, the ad placeholder, the back button, the root again (the layout itself) and
 * the list.
 */
public final class DialogBinding implements ViewBinding {
    public final int kind;
    public final View rootLayout;
    public final View adContainer;
    public final View backButton;
    public final View layout;
    public final View recyclerView;
    /** Menu sheet (kind 26, MenuBottomSheetFragment): same view as adContainer, the title. */
    public final View titleText;
    /** Menu sheet: same view as backButton, the search icon. */
    public final View iconView;
    /** Menu sheet: same view as layout, the card under the list. */
    public final View cardView;
    /** Image viewer (kind 25, ActivityViewImage): same view as layout, the image. */
    public final View imageView;
    /** Image viewer: same view as adContainer, the floating action button. */
    public final View actionButton;

    public DialogBinding(View rootLayout, View adContainer, View backButton, View layout, View recyclerView, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = adContainer;
        this.iconView = backButton;
        this.cardView = layout;
        this.imageView = layout;
        this.actionButton = adContainer;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
