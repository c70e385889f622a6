/*
 * Load callback for the splash interstitial, which SplashTask requests when the ad layout is
 * "one". A failure clears the ad, cancels the timeout, resets the splash-showing flag and
 * continues the splash flow. A successful load shows the ad unless the timer has already expired.
 * It then hands full-screen events to FullScreenCallback in mode 1.
 */
package app.callbacks3;

import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AppOpenManager;
import app.ads.FullScreenCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import kotlin.jvm.internal.Intrinsics;

public final class SplashInterstitialCallback extends InterstitialAdLoadCallback {
    public final ActivitySplash activity;

    public SplashInterstitialCallback(ActivitySplash activitySplash) {
        super();
        this.activity = activitySplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Unlike the app open path, no event is logged for a failed load.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        ActivitySplash activitySplash = this.activity;
        activitySplash.interstitialAd = null;
        // Cancelled so the timer cannot later call checkLanguageAndProceed a second time.
        CountDownTimer countDownTimer = activitySplash.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isSplashAdShowing = false;
        }
        activitySplash.checkLanguageAndProceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        ActivitySplash activitySplash = this.activity;
        // The splash timer already gave up on the ad.
        if (activitySplash.isAdLoading) {
            // A late ad is dropped without being shown, and the timer and splash-showing flag are
            // left alone.
            activitySplash.interstitialAd = null;
            return;
        }
        // The timeout checks only appOpenAd, which this path never sets, so without this cancel
        // the timer could move the flow on while the interstitial is on screen.
        CountDownTimer countDownTimer = activitySplash.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        activitySplash.interstitialAd = interstitialAd;
        interstitialAd.show(activitySplash);
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isSplashAdShowing = true;
        }
        InterstitialAd interstitialAd2 = activitySplash.interstitialAd;
        if (interstitialAd2 != null) {
            // Mode 1 of FullScreenCallback takes over the interstitial's later events, including
            // dismissal.
            interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(1, activitySplash));
        }
    }
}
