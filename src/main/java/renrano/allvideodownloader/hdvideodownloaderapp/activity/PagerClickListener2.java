package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

/**
 * Click listener of Activity_Facebook_Pager: a SitePagerClickListener whose card opens the splash
 * screen's Facebook promo (facebookCrossPromo) and whose header button opens the Facebook app.
 */
public final class PagerClickListener2 extends SitePagerClickListener<Activity_Facebook_Pager> {
    public PagerClickListener2(Activity_Facebook_Pager activity, int kind) {
        super(activity, kind, activity.viewPager, "com.facebook.katana", "https://www.facebook.com");
    }

    @Override
    protected AdsDatum.Native promo() {
        return ActivitySplashScreen.facebookCrossPromo;
    }
}
