/*
 * View binding of the tab options popup: inflate builds the layout and hands it to bind, which
 * looks up the four action rows by id inside that view. The screen then sets a click handler on
 * each row and shows root as the popup's content.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import renrano.allvideodownloader.hdvideodownloaderapp.R;

import static app.bindings.RequiredViews.required;

/**
 * View binding of popup_tabs_dialog, the options popup of one browser tab row (tabs sheet): four
 * action rows, which the tab popup maps to TabActionHandler indices 0 to 3.
 */
public final class PopupTabsDialogBinding implements ViewBinding {
    public final View root;
    public final LinearLayout firstActionLayout;
    public final LinearLayout secondActionLayout;
    public final LinearLayout thirdActionLayout;
    public final LinearLayout fourthActionLayout;

    private PopupTabsDialogBinding(View root, LinearLayout firstActionLayout, LinearLayout secondActionLayout,
                                   LinearLayout thirdActionLayout, LinearLayout fourthActionLayout) {
        this.root = root;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.thirdActionLayout = thirdActionLayout;
        this.fourthActionLayout = fourthActionLayout;
    }

    public static PopupTabsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that inflate returns the layout's own root rather than the
        // parent. That root is what bind searches and getRoot returns. Attaching is then done by
        // hand, and only when a parent exists.
        View view = inflater.inflate(R.layout.popup_tabs_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PopupTabsDialogBinding bind(View view) {
        // The rows are looked up only inside this view, so ids elsewhere in the window are never
        // matched.
        return new PopupTabsDialogBinding(view,
                required(view, R.id.firstActionLayout),
                required(view, R.id.secondActionLayout),
                required(view, R.id.thirdActionLayout),
                required(view, R.id.fourthActionLayout));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
