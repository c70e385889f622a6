package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
                open(ActivitySplashScreen.creationCrossPromo.getAdCallToActionUrl());
                break;
            case 1:
                open(ActivitySplashScreen.creationCrossPromo.getAdInfoUrl());
                break;
            case 2:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    /** Opens url in a browser; an empty url or no browser does nothing. */
    private void open(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
