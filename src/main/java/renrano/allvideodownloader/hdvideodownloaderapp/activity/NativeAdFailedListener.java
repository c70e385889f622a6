package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.widget.TextView;

/**
 * Ad listener of Activity_Facebook_Pager's native banner: a PromoAdFailedListener that falls back
 * to the splash screen's Facebook promo (facebookCrossPromo, through PagerClickListener2) in the
 * screen's card (adContainer).
 */
public final class NativeAdFailedListener extends PromoAdFailedListener {
    public NativeAdFailedListener(Activity_Facebook_Pager activity, String adfailed, TextView label) {
        super(activity, adfailed, label, activity.adContainer, SITE_CARD, new PagerClickListener2(activity, 0), new PagerClickListener2(activity, 1));
    }
}
