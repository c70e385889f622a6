/*
 * One click listener class serves several buttons of the PIN-lock fragment; the mode passed at
 * construction picks the action. The dialogs it touches are fields of that fragment and may be
 * null, so each is dismissed only if present.
 */
package app.download.ui;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final PinLockFragment fragment;

    public final int mode;

    public DialogDismissClickListener(PinLockFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                androidx.appcompat.app.AppCompatDialog messageDialog = this.fragment.messageDialog;
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                return;
            }
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                // The PIN dialog is dismissed first, and showPinSetup runs whether or not that
                // dialog existed.
                androidx.appcompat.app.AppCompatDialog pinDialog = pinLockFragment.pinDialog;
                if (pinDialog != null) {
                    pinDialog.dismiss();
                }
                pinLockFragment.showPinSetup();
                return;
            }
            case 2: {
                androidx.appcompat.app.AppCompatDialog messageDialog = this.fragment.messageDialog;
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                return;
            }
            case 3: {
                // Dismisses only the confirmation dialog; the message and PIN dialogs are left as
                // they are.
                androidx.appcompat.app.AppCompatDialog confirmDialog = this.fragment.confirmDialog;
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                return;
            }
            case 4: {
                PinLockFragment pinLockFragment = this.fragment;
                View rootView = pinLockFragment.getView();
                if (rootView != null) {
                    // Posting to the root view runs the task on the main thread after the current
                    // click has been handled. If there is no view, no task runs.
                    rootView.post(new FragmentTask(pinLockFragment, 0));
                }
                return;
            }
            // Any mode outside 0 to 4, negative values included, checks the recovery answer.
            default: {
                this.fragment.verifyRecoveryAnswer();
                return;
            }
        }
    }
}
