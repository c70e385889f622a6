package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder of fragment_twitter (TwitterFragment, kind 12): the three buttons (load the link in
 * the field, open the other app, show the how-to sheet), the loading layout, the ad frame, the
 * header icon, the link field and the toolbar. OptionClickListener reads the link field as input.
 */
public final class HashTagSubCategoryBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View primaryButton;
    public final View secondaryButton;
    public final View tertiaryButton;
    public final View loadingLayout;
    public final View adContainer;
    public final View headerIcon;
    public final View urlInput;
    public final View toolbar;
    // The link field under the name OptionClickListener uses.
    public final View input;

    public HashTagSubCategoryBinding(View root, View primaryButton, View secondaryButton, View tertiaryButton, View loadingLayout, View adContainer, View headerIcon, View urlInput, View toolbar, int kind) {
        this.kind = kind;
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.loadingLayout = loadingLayout;
        this.adContainer = adContainer;
        this.headerIcon = headerIcon;
        this.urlInput = urlInput;
        this.toolbar = toolbar;
        this.input = urlInput;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
