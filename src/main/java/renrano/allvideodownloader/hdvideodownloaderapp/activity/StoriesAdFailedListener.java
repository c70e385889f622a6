package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.widget.TextView;

/**
 * Ad listener of Activity_Instagram_Stories's native banner: a PromoAdFailedListener that falls
 * back to the splash screen's native promo (through StoriesClickListener) in the screen's
 * nativeAdCard.
 */
public final class StoriesAdFailedListener extends PromoAdFailedListener {
    public StoriesAdFailedListener(Activity_Instagram_Stories activity, String adfailed, TextView label) {
        super(activity, adfailed, label, activity.nativeAdCard, APP_CARD, new StoriesClickListener(activity, 0), new StoriesClickListener(activity, 1));
    }
}
