package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Clicks on the older splash's open-app cross-promotion dialog: kind 0 (the call-to-action text)
 * and kind 1 (the media) both close the dialog, open the ad's call-to-action link and go on to
 * the next screen, so kind is not kept.
 */
public final class OpenAppDialogClickListener implements View.OnClickListener {
    private final ActivitySplashScreen activity;
    private final Dialog dialog;

    public OpenAppDialogClickListener(ActivitySplashScreen activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PromoClickListener.view(activity, ActivitySplashScreen.openAppAd.getAdCallToActionUrl());
        activity.launchNextScreen();
    }
}
