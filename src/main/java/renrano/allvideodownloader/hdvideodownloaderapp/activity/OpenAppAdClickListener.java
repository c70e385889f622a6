package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
        switch (kind) {
            case 0:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActivitySplashScreen.openAppAd.getInfoUrl())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            default:
                activity.launchNextScreen();
                break;
        }
    }
}
