package r8;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.SitePagerClickListener;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * The Twitter screen's click listener under the name its caller imports: a SitePagerClickListener
 * whose card opens the splash screen's native promo and whose header button opens the Twitter app.
 * Kind 3 is the back button (view 0x7f0a0017, the older Facebook and Instagram pagers' back button
 * too); the tabs select the download page (0) and the gallery page (1).
 */
public final class a_2 extends SitePagerClickListener<Activity_Twitter> {
    public a_2(Activity_Twitter activity, int kind) {
        super(activity, kind, activity.viewPager, "com.twitter.android", "https://twitter.com");
    }
}
