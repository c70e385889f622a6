/*
 * Click listener that closes the shared DialogUtils.dialog. Mode 0 also counts one action toward
 * the interstitial threshold in AppConstants.actionCount; every other mode only closes the dialog.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.dialogs.DialogUtils;

public final class DismissingCounterClickListener implements View.OnClickListener {
    public final int mode;
	
	 public DismissingCounterClickListener(int mode) {
        this.mode = mode;
     
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            	// The count is raised before the null check, so it goes up even when no dialog is
            	// open.
            	AppConstants.actionCount++;
				 AppCompatDialog dialog = DialogUtils.dialog;
           
				if (dialog != null) {
					dialog.dismiss();
				}
                break;
            case 1:
            
				 AppCompatDialog dialog2 = DialogUtils.dialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
                break;
            default:
                 AppCompatDialog dialog3 = DialogUtils.dialog;
				
				if (dialog3 != null) {
					dialog3.dismiss();
				}
                break;
        }
    }
}
