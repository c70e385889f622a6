package listeners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import renrano.allvideodownloader.hdvideodownloaderapp.R;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Facebook_Pager;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Instagram_Pager;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.Activity_Instagram_Stories;

/**
 * Native-ad loaded listener of the older screens' native banner slots, made with
 * (screen, ad container, "ad not loaded" label, kind). The kind names the screen, whose field keeps
 * the ad for its onDestroy: 8 = Activity_Facebook_Pager.nativeAd, 9 = Activity_Instagram_Pager.adLoader,
 * 10 = Activity_Instagram_Stories.adLoader. The ad replaces (and destroys) the one the screen held,
 * is shown in the native banner layout inside the container, and the label is hidden. A kind
 * without a screen here leaves the ad unshown.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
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
            default:
                return;
        }
        if (previous != null) {
            previous.destroy();
        }
        showInBanner(nativeAd, (FrameLayout) this.first, (TextView) this.second);
    }

    /** Fills the native banner layout with the ad's assets and puts it in the container. */
    private void showInBanner(NativeAd nativeAd, FrameLayout container, TextView label) {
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
        container.removeAllViews();
        container.addView(adView);
        label.setVisibility(View.GONE);
    }
}
