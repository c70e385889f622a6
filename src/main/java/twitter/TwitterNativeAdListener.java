package twitter;

import android.widget.TextView;

import r8.a_2;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PromoAdFailedListener;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * Ad listener of the Twitter screen's native ad: a PromoAdFailedListener that falls back to the
 * splash screen's native promo (through r8.a_2) in the screen's adCardView.
 */
public final class TwitterNativeAdListener extends PromoAdFailedListener {
    public TwitterNativeAdListener(Activity_Twitter activity, String adfailed, TextView label) {
        super(activity, adfailed, label, activity.adCardView, SITE_CARD, new a_2(activity, 0), new a_2(activity, 1));
    }
}
