package app.callbacks3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel button of the new-folder dialog of the download location screen (LocationClickListener,
 * kind 1): hides the keyboard the folder name field may have opened, then closes the dialog.
 * holder is the dialog's view holder.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object holder;
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(Object holder, Activity activity, Dialog dialog, int kind) {
        this.holder = holder;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View focused = this.dialog.getCurrentFocus();
        if (focused == null) {
            focused = view;
        }
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        this.dialog.dismiss();
    }
}
