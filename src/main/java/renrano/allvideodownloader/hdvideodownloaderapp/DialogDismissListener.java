package renrano.allvideodownloader.hdvideodownloaderapp;

import android.content.DialogInterface;

import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication;

/**
 * Dismissal of the older screens' dialogs. Kind 1 (the older splash's open-app dialog) lets the
 * open-app ad manager show ads again: the splash holds them off while its dialog is up.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 1:
            default:
                AllVideoApplication.openAdManager.isSplashAdShowing = false;
                break;
        }
    }
}
