package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener of Activity_Instagram_Stories, one (screen, kind) pair per view. Kind 0: the
 * cross-promotion card opens the splash screen's native promo link; 1: its second target opens the
 * promo's info page; 2: the login prompt opens the Instagram login for result 100 (handled in the
 * screen's onActivityResult); 3: the log-out button runs the screen's logoutCallback; 4: back.
 */
public final class StoriesClickListener implements View.OnClickListener {
    public final Activity_Instagram_Stories activity;
    public final int kind;

    public StoriesClickListener(Activity_Instagram_Stories activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                open(ActivitySplashScreen.nativeAd.getAdCallToActionUrl());
                break;
            case 1:
                open(ActivitySplashScreen.nativeAd.getInfoUrl());
                break;
            case 2:
                this.activity.startActivityForResult(new Intent(this.activity, ActivityLoginInstagram.class), 100);
                break;
            case 3:
                this.activity.logoutCallback.run();
                break;
            case 4:
                this.activity.onBackPressed();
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
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
