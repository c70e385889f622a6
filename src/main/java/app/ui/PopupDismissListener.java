/*
 * Dismiss listener that clears the shared DialogUtils.popupWindow reference when its popup closes,
 * so click listeners reading that field find null instead of a closed window.
 */
package app.ui;

import android.widget.PopupWindow;

import app.dialogs.DialogUtils;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int index;

    public PopupDismissListener(int index) {
        this.index = index;
    }

    @Override
    public final void onDismiss() {
        // Every index, including values above 4, clears the same field.
        switch (index) {
            case 0: DialogUtils.popupWindow = null; break;
            case 1: DialogUtils.popupWindow = null; break;
            case 2: DialogUtils.popupWindow = null; break;
            case 3: DialogUtils.popupWindow = null; break;
            case 4: DialogUtils.popupWindow = null; break;
            default: DialogUtils.popupWindow = null; break;
        }
    }
}
