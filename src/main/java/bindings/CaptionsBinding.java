package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a screen built from eight looked-up views. One class serves several layouts;
 * kind tells which one (6: the private videos list of VideoSelectionFragment). The fields are
 * named after that screen: the root, the action button (fab), the ad frame, the cancel button of
 * the selection bar, the list's container, the list, the search view and the toolbar.
 */
public final class CaptionsBinding implements ViewBinding {
    public final int kind;
    public final View rootLayout;
    public final View fab;
    public final View adFrame;
    public final View cancelButton;
    public final View container;
    public final View recyclerView;
    public final View searchView;
    public final View toolbar;
    // The action button and the list's container under the names other callers use.
    public final View actionButton;
    public final View emptyLayout;
    public final View emptyView;

    public CaptionsBinding(View rootLayout, View fab, View adFrame, View cancelButton, View container, View recyclerView, View searchView, View toolbar, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.adFrame = adFrame;
        this.cancelButton = cancelButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.actionButton = fab;
        this.emptyLayout = container;
        this.emptyView = container;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
