package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.widget.TextView;

/**
 * Ad listener of Activity_Instagram_Pager's native banner: a PromoAdFailedListener that falls back
 * to the splash screen's native promo (through PagerClickListener) in the screen's nativeAdCard.
 */
public final class PagerAdFailedListener extends PromoAdFailedListener {
    public PagerAdFailedListener(Activity_Instagram_Pager activity, String adfailed, TextView label) {
        super(activity, adfailed, label, activity.nativeAdCard, APP_CARD, new PagerClickListener(activity, 0), new PagerClickListener(activity, 1));
    }
}
