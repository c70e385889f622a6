package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Facebook_Pager;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Instagram_Pager;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Instagram_Stories;
import renrano.allvideodownloader.hdvideodownloaderapp.twitter_module.ui.Activity_Twitter;

/**
 * Native-ad loaded listener of the older screens' native banner slots, made with
 * (screen, ad container, "ad not loaded" label, kind). The kind names the screen, whose field keeps
 * the ad for its onDestroy: 8 = Activity_Facebook_Pager.nativeAd, 9 = Activity_Instagram_Pager.adLoader,
 * 10 = Activity_Instagram_Stories.adLoader, 12 = Activity_Twitter.nativeAdHandle (l3.a_2). The ad
 * replaces (and destroys) the one the screen held, is shown inside the container, and the label is
 * hidden: in the native banner layout, or for kind 12 as a plain column of headline, body and call
 * to action in the container, which is made visible; for kind 12 an ad that arrives after the
 * screen is gone is destroyed at once. A kind without a screen here leaves the ad unshown.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity target;
    public final View first;
    public final View second;
    public final int kind;

    public NativeAdLoadedListener(Activity target, View first, View second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd previous;
        switch (this.kind) {
            case 8: {
                Activity_Facebook_Pager screen = (Activity_Facebook_Pager) this.target;
                previous = screen.nativeAd;
                screen.nativeAd = nativeAd;
                break;
            }
            case 9: {
                Activity_Instagram_Pager screen = (Activity_Instagram_Pager) this.target;
                previous = screen.adLoader;
                screen.adLoader = nativeAd;
                break;
            }
            case 10: {
                Activity_Instagram_Stories screen = (Activity_Instagram_Stories) this.target;
                previous = screen.adLoader;
                screen.adLoader = nativeAd;
                break;
            }
            case 12: {
                Activity_Twitter screen = (Activity_Twitter) this.target;
                if (screen.isDestroyed() || screen.isFinishing() || screen.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                previous = screen.nativeAdHandle;
                screen.nativeAdHandle = nativeAd;
                break;
            }
            default:
                return;
        }
        if (previous != null) {
            previous.destroy();
        }
        NativeAdView adView = this.kind == 12 ? inColumn(nativeAd) : inBanner(nativeAd);
        FrameLayout container = (FrameLayout) this.first;
        container.removeAllViews();
        container.addView(adView);
        if (this.kind == 12) {
            container.setVisibility(View.VISIBLE);
        }
        this.second.setVisibility(View.GONE);
    }

    /** The ad's headline, body and call to action in a plain column. */
    private NativeAdView inColumn(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(this.target);
        LinearLayout column = new LinearLayout(this.target);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(this.target);
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(this.target);
        body.setText(nativeAd.getBody());
        TextView callToAction = new TextView(this.target);
        callToAction.setText(nativeAd.getCallToAction());
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        adView.addView(column);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        return adView;
    }

    /** The native banner layout filled with the ad's assets. */
    private NativeAdView inBanner(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) this.target.getLayoutInflater().inflate(R.layout.native_ad_three, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline_0061));
        adView.setBodyView(adView.findViewById(R.id.ad_body_005e));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_005f));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon_005d));
        ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
        AppCompatTextView callToAction = (AppCompatTextView) adView.getCallToActionView();
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        callToAction.setText(nativeAd.getCallToAction());
        AppCompatImageView icon = (AppCompatImageView) adView.getIconView();
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
