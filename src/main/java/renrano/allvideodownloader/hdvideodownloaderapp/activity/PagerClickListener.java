package renrano.allvideodownloader.hdvideodownloaderapp.activity;

/**
 * Click listener of Activity_Instagram_Pager: a SitePagerClickListener whose card opens the splash
 * screen's native promo and whose header (lyt_parent) opens the Instagram app.
 */
public final class PagerClickListener extends SitePagerClickListener<Activity_Instagram_Pager> {
    public PagerClickListener(Activity_Instagram_Pager activity, int kind) {
        super(activity, kind, activity.viewPager, "com.instagram.android", "https://www.instagram.com");
    }
}
