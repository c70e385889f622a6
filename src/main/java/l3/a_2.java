package l3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * The Twitter screen's native-ad callback (kind 12), under the name its caller uses. A loaded ad
 * replaces (and destroys) the one the screen holds in nativeAdHandle, is shown in the ad frame as
 * headline, body and call to action, and the "ad loading" label is hidden. An ad that arrives after
 * the screen is gone is destroyed at once.
 */
public final class a_2 implements NativeAd.OnNativeAdLoadedListener {
    public final Activity_Twitter activity;
    public final FrameLayout frame;
    public final TextView label;
    public final int kind;

    public a_2(Activity_Twitter activity, FrameLayout frame, TextView label, int kind) {
        this.activity = activity;
        this.frame = frame;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        if (activity.nativeAdHandle != null) {
            activity.nativeAdHandle.destroy();
        }
        activity.nativeAdHandle = nativeAd;

        NativeAdView adView = new NativeAdView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getBody());
        TextView callToAction = new TextView(activity);
        callToAction.setText(nativeAd.getCallToAction());
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        adView.addView(column);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);

        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
    }
}
