package renrano.allvideodownloader.hdvideodownloaderapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import renrano.allvideodownloader.hdvideodownloaderapp.model.AdsDatum;

/**
 * Clicks on the older cross-promotion interstitial: kind 0 (ivCloseAd) and kind 2 (ivCross) close
 * the screen, which back does not; kind 1 (the ad image) opens the call-to-action link of the
 * cross-promotion interstitial (ActivitySplashScreen.interstitialAd, whose media the screen shows),
 * when it has one, and closes the screen.
 */
public final class CrossInterstitialClickListener implements View.OnClickListener {
    public final ActivityCrossInterstitial activity;
    public final int kind;

    public CrossInterstitialClickListener(ActivityCrossInterstitial activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityCrossInterstitial activity = this.activity;
        if (this.kind == 1) {
            AdsDatum.Interstitial ad = ActivitySplashScreen.interstitialAd;
            String adLink = ad == null ? null : ad.getAdCallToActionUrl();
            if (!TextUtils.isEmpty(adLink)) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity.finish();
    }
}
