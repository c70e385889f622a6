/*
 * Handles the result of loading the splash app open ad. On failure it logs the error, clears the
 * ad reference, stops the splash countdown, resets the app-wide splash-ad-showing flag and calls
 * checkLanguageAndProceed. On success it shows the ad unless the timeout has already fired, then
 * marks the ad as showing. It also attaches a SplashFullScreenCallback, which moves the splash on
 * when the ad closes or fails to show.
 */
package app.callbacks3;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenManager;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final ActivitySplash activity;

    public SplashAppOpenCallback(ActivitySplash activitySplash) {
        super();
        this.activity = activitySplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        // The ad SDK's error message goes into the bundle under a key equal to the event name.
        Bundle bundle = new Bundle();
        bundle.putString("onAdFailedToLoad", loadAdError.getMessage());
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        ActivitySplash activitySplash = this.activity;
        activitySplash.logConnectionEvent("onAdFailedToLoad", bundle);
        // Cancelling the timer stops SplashTimeoutTimer from calling checkLanguageAndProceed a
        // second time, since its onFinish sees appOpenAd as null.
        activitySplash.appOpenAd = null;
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
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        super.onAdLoaded(appOpenAd);
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        ActivitySplash activitySplash = this.activity;
        activitySplash.logConnectionEvent("onAdLoaded", null);
        // The splash timer already gave up on the ad.
        if (activitySplash.isAdLoading) {
            // Returning here leaves the timer and the splash-showing flag as they are.
            activitySplash.appOpenAd = null;
            return;
        }
        // The timer is cancelled before the ad is shown, and appOpenAd is stored, so the timeout
        // cannot move the flow on while the ad is on screen.
        CountDownTimer countDownTimer = activitySplash.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        activitySplash.appOpenAd = appOpenAd;
        appOpenAd.show(activitySplash);
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isSplashAdShowing = true;
        }
        // These single-element arrays act as mutable flags shared with the callback. zArr2 goes in
        // first and becomes dismissedFlag; zArr becomes clickedFlag.
        boolean[] zArr = {false};
        boolean[] zArr2 = {false};
        // The ad is read back from the field, so no callback is attached if appOpenAd was cleared
        // by then.
        AppOpenAd appOpenAd2 = activitySplash.appOpenAd;
        if (appOpenAd2 != null) {
            appOpenAd2.setFullScreenContentCallback(new SplashFullScreenCallback(zArr2, activitySplash, zArr));
        }
    }
}
