/*
 * Click listener bound to one AlertDialog that closes it and passes a Boolean to a Kotlin
 * Function1. Modes 0, 2 and 5 send true; modes 1, 3, 4 and any other value send false. Modes 0, 1
 * and 4 dismiss before invoking, while 2, 3, 5 and the default invoke first and then dismiss.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;

public final class DismissingBooleanClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;
    public final AlertDialog dialog;

    public DismissingBooleanClickListener(Function1 function1, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // In the invoke-first modes, an exception thrown by the callback leaves the dialog open
        // because dismiss is never reached.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
				
				Boolean yes = true;

                this.callback.invoke(yes);
                break;

            case 1:
                this.dialog.dismiss();
				Boolean No2 = false;

					
				this.callback.invoke(No2);
                break;

            case 2:
                
				Boolean yes3 = true;

                this.callback.invoke(yes3);
                this.dialog.dismiss();
                break;

            case 3:
				Boolean no4 = false;


				this.callback.invoke(no4);
                this.dialog.dismiss();
                break;

            case 4:
                this.dialog.dismiss();
				Boolean no5 = false;

					
				this.callback.invoke(no5);
                break;

            case 5:
				
				Boolean yes6 = true;

                this.callback.invoke(yes6);
                this.dialog.dismiss();
                break;

            default:
				
				Boolean No7 = false;

					
				this.callback.invoke(No7);
                this.dialog.dismiss();
                break;
        }
    }

	/**
	 * Sets the same fields as the first constructor with the arguments in a different order; both
	 * give the same behavior.
	 */
	public DismissingBooleanClickListener(AlertDialog dialog, Function1 function1, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = function1;
    }
}
