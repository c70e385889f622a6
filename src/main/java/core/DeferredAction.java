package core;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.media.CompletionCallback;

/**
 * Action that runs once the interstitial shown before it is closed, or at once when none is shown.
 * kind 29 is the last intro sheet's finish button (IntroSheetFifthClickListener): the sheet is
 * closed, unless it is no longer attached.
 */
public final class DeferredAction implements CompletionCallback {
    public final int kind;
    public final Fragment target;

    public DeferredAction(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinished() {
        if (this.target instanceof DialogFragment && this.target.isAdded()) {
            ((DialogFragment) this.target).dismiss();
        }
    }
}
