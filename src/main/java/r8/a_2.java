package r8;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * The Twitter screen's click listener, one (screen, kind) pair per view, under the name its
 * caller imports. Kind 0: the cross-promotion card opens the splash screen's native promo link;
 * 1: its info button opens the promo's info page; 2: the header button opens the Twitter app (the
 * web site when the app is not installed); 3: the back button (view 0x7f0a0017, the older Facebook
 * and Instagram pagers' back button too); 4 and 5: the left and right tabs
 * select the download page (0) and the gallery page (1).
 */
public final class a_2 implements View.OnClickListener {
    public final Activity_Twitter activity;
    public final int kind;

    public a_2(Activity_Twitter activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                open(ActivitySplashScreen.nativeAd.getAdCallToActionUrl());
                break;
            case 1:
                open(ActivitySplashScreen.nativeAd.getInfoUrl());
                break;
            case 2: {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                if (launch != null) {
                    activity.startActivity(launch);
                } else {
                    open("https://twitter.com");
                }
                break;
            }
            case 3:
                activity.onBackPressed();
                break;
            case 4:
                activity.viewPager.setCurrentItem(0);
                break;
            case 5:
                activity.viewPager.setCurrentItem(1);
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
