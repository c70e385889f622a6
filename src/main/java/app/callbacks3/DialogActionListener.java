package app.callbacks3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;

import app.analytics.MultiTypeHolder;
import app.ui.StoragePaths;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity;

/**
 * Create button of the new-folder dialog of the download location screen (LocationClickListener,
 * kind 1; the dialog's other button, ClickHandler 9, only closes it): makes the folder named in the
 * dialog's name field (holder.secondary) inside the folder the trail points at, hides the keyboard,
 * closes the dialog and reloads the screen's folder list. holder is the dialog's view holder.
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
        String name = String.valueOf(((TextView) ((MultiTypeHolder) this.holder).secondary).getText()).trim();
        new File(StoragePaths.getCurrentPath(), name).mkdirs();
        View focused = this.dialog.getCurrentFocus();
        if (focused == null) {
            focused = view;
        }
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        this.dialog.dismiss();
        ((ChangeDownloadLocationActivity) this.activity).loadDirectories();
    }
}
