package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.view.View;

/**
 * Clicks of the creation screen. Kind 0: the cross-promotion poster opens the splash screen's
 * creation promo link (creationCrossPromo); 1: its info button opens the promo's info page;
 * 2: the back button.
 */
public final class CreationClickListener implements View.OnClickListener {
    public final Activity_Creation activity;
    public final int kind;

    public CreationClickListener(Activity_Creation activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PromoClickListener.open(activity, ActivitySplashScreen.creationCrossPromo.getAdCallToActionUrl());
                break;
            case 1:
                PromoClickListener.open(activity, ActivitySplashScreen.creationCrossPromo.getAdInfoUrl());
                break;
            case 2:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
