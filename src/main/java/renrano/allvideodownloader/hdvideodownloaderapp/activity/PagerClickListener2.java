package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener of Activity_Facebook_Pager, one (screen, kind) pair per view. Kind 0: the
 * cross-promotion card opens the splash screen's Facebook promo (facebookCrossPromo) link; 1: its second target opens the
 * promo's info page; 2: the header button opens the Facebook app (the web site when the app is not
 * installed); 3: the back button; 4 and 5: the left and right tabs select page 0 and page 1.
 */
public final class PagerClickListener2 implements View.OnClickListener {
    public final Activity_Facebook_Pager activity;
    public final int kind;

    public PagerClickListener2(Activity_Facebook_Pager activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                open(ActivitySplashScreen.facebookCrossPromo.getAdCallToActionUrl());
                break;
            case 1:
                open(ActivitySplashScreen.facebookCrossPromo.getInfoUrl());
                break;
            case 2: {
                Intent launch = this.activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                if (launch != null) {
                    this.activity.startActivity(launch);
                } else {
                    open("https://www.facebook.com");
                }
                break;
            }
            case 3:
                this.activity.onBackPressed();
                break;
            case 4:
                this.activity.viewPager.setCurrentItem(0);
                break;
            case 5:
                this.activity.viewPager.setCurrentItem(1);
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
