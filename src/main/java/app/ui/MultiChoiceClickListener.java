/*
 * Click listener that invokes an untyped Kotlin Function1 with a Boolean or an Integer depending
 * on its choice, then closes one of the shared DialogUtils windows. Choices 0 to 5, choices 10 and
 * above, and negative choices send true or false and close DialogUtils.dialog. Choices 6 to 9 send
 * the integers 2 to 5 and close DialogUtils.popupWindow instead. Only choices 2 and 3 also add one
 * to AppConstants.actionCount.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDialog;

import app.dialogs.DialogUtils;
import kotlin.jvm.functions.Function1;

public final class MultiChoiceClickListener implements View.OnClickListener {
    public final int choice;
    /**
     * The argument's type depends on the choice, so a function written for one type throws
     * ClassCastException when it receives the other.
     */
    public final Function1 callback;

    public MultiChoiceClickListener(int choice, Function1 function1) {
        this.choice = choice;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // True goes out for choices 0, 3, 4, 10 and 12. False goes out for 1, 2, 5 and 11, and
        // also for any value above 12 or below 0.
        switch (this.choice) {
            case 0:
				Boolean yes = true;

				
				callback.invoke( yes);
				
				AppCompatDialog dialog = DialogUtils.dialog;
				
				if (dialog != null) {
					dialog.dismiss();
				}
                break;
            case 1:
                Boolean no = false;

				
				callback.invoke( no);
				
				AppCompatDialog dialog2 = DialogUtils.dialog;
				
				if (dialog2 != null) {
					dialog2.dismiss();
				}
                break;
            case 2:
            	// Counting happens before the callback, so the count is kept even if the callback
            	// throws.
            	AppConstants.actionCount++;
            		
				Boolean no3 = false;

				
				callback.invoke( no3);
				
				AppCompatDialog dialog3 = DialogUtils.dialog;
				if (dialog3 != null) {
					dialog3.dismiss();
				}
                break;
            case 3:
                AppConstants.actionCount++;
				Boolean yes4 = true;

				
				callback.invoke( yes4);
				
				AppCompatDialog dialog4 = DialogUtils.dialog;
				if (dialog4 != null) {
					dialog4.dismiss();
				}
				
				break;
            case 4:
			
				Boolean yes5 = true;

				
				callback.invoke( yes5);
				
				AppCompatDialog dialog5 = DialogUtils.dialog;
				
				if (dialog5 != null) {
					dialog5.dismiss();
				}
				
				break;
            case 5:
               Boolean no6 = false;

				
				callback.invoke( no6);
				
				AppCompatDialog dialog6 = DialogUtils.dialog;
				if (dialog6 != null) {
					dialog6.dismiss();
				}
                break;
            case 6:
                // Choices 6 to 9 send the choice minus 4; for example, 7 sends 3.
                Integer posan = 2;
					 
					callback.invoke( posan);
					
					// Only the popup is closed here, so an open DialogUtils.dialog stays on
					// screen.
					PopupWindow popupWindow = DialogUtils.popupWindow;
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
                break;
            case 7:
				
				Integer posan2= 3;
					 
					callback.invoke( posan2);
				
				PopupWindow popupWindow2 = DialogUtils.popupWindow;
				if (popupWindow2 != null) {
					popupWindow2.dismiss();
				}
                break;
            case 8:
            
            	Integer posan3= 4;
					 
					callback.invoke(posan3);
                PopupWindow popupWindow3 = DialogUtils.popupWindow;
				if (popupWindow3 != null) {
					popupWindow3.dismiss();
				}
				
                break;
            case 9:
        
            	Integer posan4 = 5;
					 
					callback.invoke(posan4);
					PopupWindow popupWindow4 = DialogUtils.popupWindow;
					if (popupWindow4 != null) {
						popupWindow4.dismiss();
					}
               
                break;
            case 10:
			
            	Boolean yes7 = true;

				
				callback.invoke(yes7);
				
				AppCompatDialog dialog7 = DialogUtils.dialog;
				if (dialog7 != null) {
					dialog7.dismiss();
				}
                break;
            case 11:
                Boolean no8 = false;

				
				callback.invoke(no8);
				
				AppCompatDialog dialog8 = DialogUtils.dialog;
				if (dialog8 != null) {
					dialog8.dismiss();
				}
                break;
            case 12:
            
				Boolean yes9 = true;

				
				callback.invoke(yes9);
				
			
				AppCompatDialog dialog9 = DialogUtils.dialog;
				if (dialog9 != null) {
					dialog9.dismiss();
				}
				
				break;
            default:
            
           Boolean no10 = false;

				
				callback.invoke(no10);
				
				AppCompatDialog dialog10 = DialogUtils.dialog;
				if (dialog10 != null) {
					dialog10.dismiss();
				} 
				
				break;
        }
    }
}
