/*
 * Click listener that passes 25 for mode 0, or 26 for any other mode, to an ActionResultCallback
 * and then closes the shared DialogUtils.popupWindow if one is set.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.callbacks3.ActionResultCallback;
import app.dialogs.DialogUtils;

public final class IntegerClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionResultCallback callback;

    public IntegerClickListener(ActionResultCallback function1, int choice) {
        this.mode = choice;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Neither branch touches AppConstants.actionCount, so these clicks never count toward the
        // interstitial threshold.
        switch (this.mode) {
            case 0:
            	 
           	Integer goo = 25;
           	 callback.invoke(goo);
          
            PopupWindow popupWindow = DialogUtils.popupWindow;
			
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
				
                break;
            default:
            	Integer choice = 26;
					callback.invoke(choice);
				 PopupWindow popupWindow2 = DialogUtils.popupWindow;
			
				if (popupWindow2 != null) {
					popupWindow2.dismiss();
				}
				
				 break;
        }
    }
}
