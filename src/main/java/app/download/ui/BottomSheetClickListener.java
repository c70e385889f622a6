/*
 * Routes clicks from a bottom sheet shown by InstagramFragment, using an action code fixed when
 * the listener is built. onClick first dismisses the sheet and then does the step for that code.
 * Code 0 clears the fragment's loading state, 1 opens a web page, 2 shows a notice about logging
 * in that cannot be cancelled, and any other code starts the login activity for a result. The
 * three static helpers take the fragment as an argument, so they can also be called without a
 * listener instance.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.misavex.ui.DialogDismissListener;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final InstagramFragment fragment;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, InstagramFragment fragment, int i) {
        this.action = i;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * The two-argument form always yields action 0, which closes the sheet and clears the loading
     * state.
     */
    public BottomSheetClickListener(InstagramFragment fragment, BottomSheetDialog dialog) {
        this.action = 0;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, 1 and 2, for example 3 or -1, falls to the default branch and
        // opens the login screen.
        switch (this.action) {
            case 0:
                // Only this branch touches the fragment's loading state; the other branches just
                // dismiss the sheet and then act.
                this.fragment.hideLoading();
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                openInfoPage(this.fragment);
                return;
            case 2:
                this.dialog.dismiss();
                showLoginInfoDialog(this.fragment);
                return;
            default:
                this.dialog.dismiss();
                openInstagramLogin(this.fragment);
                return;
        }
    }

    public static final void openInfoPage(InstagramFragment instagramFragment) {
        Uri parse = Uri.parse("https://policy.example/home");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        instagramFragment.startActivity(intent);
    }

    public static final void showLoginInfoDialog(InstagramFragment instagramFragment) {
        // requireActivity throws if the fragment is not attached to an activity, so this helper
        // must only be called while the fragment is attached.
        FragmentActivity activity = instagramFragment.requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("👉 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   👉Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    👉 The website you will login is the Instagram official website. We won't get your information in any way\n    👉 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.");
        DialogDismissListener dismissListener = new DialogDismissListener(2);
        builder.setPositiveButton("Okay", dismissListener);
        // With cancelling turned off, the only way to close the dialog is the Okay button, whose
        // handler is a DialogDismissListener built with code 2.
        builder.setCancelable(false);
        builder.create().show();
    }

    public static final void openInstagramLogin(Fragment fragment) {
        Context context = fragment.getContext();
        // Request code 100 is the value the fragment's result handling must check when the login
        // activity returns; InstagramClickListener's code 5 uses the same value.
        fragment.startActivityForResult(new Intent(context, ActivityLoginInstagram.class), 100);
    }
}
