package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Clicks on the older splash's open-app cross-promotion dialog: kind 0 (the call-to-action text)
 * and kind 1 (the media) both close the dialog, open the ad's call-to-action link and go on to
 * the next screen.
 */
public final class OpenAppDialogClickListener implements View.OnClickListener {
    private final ActivitySplashScreen activity;
    private final Dialog dialog;
    private final int kind;

    public OpenAppDialogClickListener(ActivitySplashScreen activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            default:
                dialog.dismiss();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActivitySplashScreen.openAppAd.getAdCallToActionUrl())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                activity.launchNextScreen();
                break;
        }
    }
}
