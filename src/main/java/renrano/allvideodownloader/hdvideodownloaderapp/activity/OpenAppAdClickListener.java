package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;

/**
 * The older splash's open-app dialog, outside its call-to-action: kind 0 (the ad-info strip)
 * opens the ad's info link; kind 1 (the close cross) goes on to the next screen, which finishes
 * the splash and its dialog.
 */
public final class OpenAppAdClickListener implements View.OnClickListener {
    private final ActivitySplashScreen activity;
    private final int kind;

    public OpenAppAdClickListener(ActivitySplashScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PromoClickListener.view(activity, ActivitySplashScreen.openAppAd.getInfoUrl());
        } else {
            activity.launchNextScreen();
        }
    }
}
