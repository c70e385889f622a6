package app.ui;

import android.view.View;

import androidx.appcompat.app.A_2;

import app.dialogs.DialogUtils;

/**
 * Only mode 0 counts an action toward the interstitial threshold. Every mode dismisses the shared
 * dialog if one is set.
 */
public final class DismissingCounterClickListener implements View.OnClickListener {
    public final int mode;
	
	 public DismissingCounterClickListener(int mode) {
        this.mode = mode;
     
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            	AppConstants.actionCount++;
				 A_2 dialog = DialogUtils.dialog;
           
				if (dialog != null) {
					dialog.dismiss();
				}
                break;
            case 1:
            
				 A_2 dialog2 = DialogUtils.dialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
                break;
            default:
                 A_2 dialog3 = DialogUtils.dialog;
				
				if (dialog3 != null) {
					dialog3.dismiss();
				}
                break;
        }
    }
}
