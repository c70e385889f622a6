package twitter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import r8.a_2;
import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * Ad listener of the Twitter screen's native ad. When the ad fails to load, the unit's adfailed
 * setting decides: "cross_promotion" shows the splash screen's native promo in the card instead
 * (as the screen's own cross-promotion branch does); anything else hides the card.
 */
public final class TwitterNativeAdListener extends AdListener {
    public final Activity_Twitter activity;
    public final String adfailed;
    public final TextView label;

    public TwitterNativeAdListener(Activity_Twitter activity, String adfailed, TextView label) {
        this.activity = activity;
        this.adfailed = adfailed;
        this.label = label;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        label.setVisibility(View.GONE);
        if (activity.isDestroyed()) {
            return;
        }
        if (!"cross_promotion".equals(adfailed)) {
            activity.adCardView.setVisibility(View.GONE);
            return;
        }
        activity.findViewById(R.id.view_031e).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ad_container).setVisibility(View.GONE);
        Glide.with(activity).load(ActivitySplashScreen.nativeAd.getAdAppIcon()).into((AppCompatImageView) activity.findViewById(R.id.iv_0087));
        ((TextView) activity.findViewById(R.id.ad_title)).setText(ActivitySplashScreen.nativeAd.getAdHeadline());
        ((TextView) activity.findViewById(R.id.ad_description)).setText(ActivitySplashScreen.nativeAd.getAdBody());
        ((TextView) activity.findViewById(R.id.ad_link)).setText(ActivitySplashScreen.nativeAd.getAdCallToActionText());
        activity.findViewById(R.id.ad_click_link1).setOnClickListener(new a_2(activity, 0));
        View info = activity.findViewById(R.id.ad_click_link2_0223);
        info.setVisibility(View.VISIBLE);
        info.setOnClickListener(new a_2(activity, 1));
    }
}
