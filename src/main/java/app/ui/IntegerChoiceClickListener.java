/*
 * Click listener for a popup that sends one fixed integer per choice to an ActionHandler and then
 * closes the shared DialogUtils.popupWindow. Every choice, including the default, first adds one
 * to AppConstants.actionCount, so each pick counts toward the interstitial threshold. Choices 0 to
 * 6 map to 28, 13, 15, 16, 19, 17 and 18, and any other choice maps to 26.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.dialogs.DialogUtils;
import app.ui.action.ActionHandler;

public final class IntegerChoiceClickListener implements View.OnClickListener {
    public final int choice;
    public final ActionHandler callback;

    public IntegerChoiceClickListener(ActionHandler function1, int choice) {
        this.choice = choice;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // The values do not follow the choice order: choice 4 gives 19 while choice 5 gives 17. A
        // new entry therefore needs its own case rather than a formula.
        switch (this.choice) {
            case 0:
            	
				// The count is raised before invoking, so a callback that reads actionCount
				// already sees this click.
				AppConstants.actionCount++;
				Integer speed550 = 28;
				callback.invoke(speed550);
				// The popup is closed only after the callback returns, so the callback runs while
				// the popup is still on screen.
				PopupWindow popupWindow = DialogUtils.popupWindow;
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
                break;
            case 1:
            	
				AppConstants.actionCount++;
				Integer speed1000 = 13;
				callback.invoke(speed1000);
				PopupWindow popupWindow2 = DialogUtils.popupWindow;
				if (popupWindow2 != null) {
					popupWindow2.dismiss();
				}
                break;
            case 2:
            	
				AppConstants.actionCount++;
				Integer speed10251= 15;
				callback.invoke(speed10251);
				
				PopupWindow popupWindow3 = DialogUtils.popupWindow;
				if (popupWindow3 != null) {
					popupWindow3.dismiss();
				}
                break;
            case 3:
            	
				AppConstants.actionCount++;
				Integer speed12501 = 16;
				callback.invoke(speed12501);
				PopupWindow popupWindow4 = DialogUtils.popupWindow;
				if (popupWindow4 != null) {
					popupWindow4.dismiss();
				}
				break;
            case 4:
            	
				AppConstants.actionCount++;
				Integer speed17501 = 19;
				callback.invoke(speed17501);
				PopupWindow popupWindow5 = DialogUtils.popupWindow;
				if (popupWindow5 != null) {
					popupWindow5.dismiss();
				}
				
                break;
            case 5:
			
			
				AppConstants.actionCount++;
				Integer speed15001 = 17;
				callback.invoke(speed15001);
				PopupWindow popupWindow6 = DialogUtils.popupWindow;
				if (popupWindow6 != null) {
					popupWindow6.dismiss();
				}
				
                break;
            case 6:
			
				AppConstants.actionCount++;
				Integer speed20001 = 18;
				callback.invoke(speed20001);
				PopupWindow popupWindow7 = DialogUtils.popupWindow;
				if (popupWindow7 != null) {
					popupWindow7.dismiss();
				}
				
                break;
            default:
			
				AppConstants.actionCount++;
				Integer speed = 26;
				callback.invoke(speed);
				
				PopupWindow popupWindow8 = DialogUtils.popupWindow;
				if (popupWindow8 != null) {
					popupWindow8.dismiss();
				}
                break;
        }
    }
}
