package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

/**
 * Click listener of the older site pagers (Instagram, Facebook, Twitter), one (screen, kind) pair
 * per view. Kinds 0 and 1: the cross-promotion card (PromoClickListener); 2: the header opens the
 * site's app (appPackage), or its web site when the app is not installed; 3: the back button;
 * 4 and 5: the left and right tabs select page 0 and page 1 of the screen's pager.
 */
public class SitePagerClickListener<A extends Activity> extends PromoClickListener<A> {
    private final ViewPager pager;
    private final String appPackage;
    private final String site;

    protected SitePagerClickListener(A activity, int kind, ViewPager pager, String appPackage, String site) {
        super(activity, kind);
        this.pager = pager;
        this.appPackage = appPackage;
        this.site = site;
    }

    @Override
    protected void click(int kind) {
        switch (kind) {
            case 2: {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(appPackage);
                if (launch != null) {
                    activity.startActivity(launch);
                } else {
                    open(activity, site);
                }
                break;
            }
            case 3:
                activity.onBackPressed();
                break;
            case 4:
            case 5:
                pager.setCurrentItem(kind - 4);
                break;
            default:
                break;
        }
    }
}
