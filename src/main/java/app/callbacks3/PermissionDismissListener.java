/*
 * A click listener that adds one to the shared AppConstants.actionCount and closes the permission
 * activity it holds. Every mode runs the same steps, so the mode value has no effect on behaviour.
 */
package app.callbacks3;

import android.app.Activity;
import android.view.View;

import app.ui.AppConstants;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.WhatsappPermission;

public final class PermissionDismissListener implements View.OnClickListener {
    public final int mode;
    public final WhatsappPermission permission;

    public PermissionDismissListener(WhatsappPermission permission, int mode) {
        this.mode = mode;
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        Activity whatsappPermission = this.permission;
        switch (this.mode) {
            case 0:
                int i = WhatsappPermission.defaultState;
                // The counter is a static field, so the count carries across activity instances.
                AppConstants.actionCount++;
                whatsappPermission.finish();
                return;
            default:
                int i2 = WhatsappPermission.defaultState;
                AppConstants.actionCount++;
                whatsappPermission.finish();
                return;
        }
    }
}
