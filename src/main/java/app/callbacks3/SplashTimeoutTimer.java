/*
 * A countdown for the splash ad wait that ticks every second but acts only when it finishes. If no
 * app open ad has been stored by then, it sets isAdLoading, which makes both load callbacks
 * discard a late ad. It then logs the timeout and continues the splash flow.
 */
package app.callbacks3;

import android.os.CountDownTimer;

import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

public final class SplashTimeoutTimer extends CountDownTimer {
    public final ActivitySplash activity;

    public SplashTimeoutTimer(ActivitySplash activitySplash, long j) {
        super(j, 1000L);
        this.activity = activitySplash;
    }

    @Override
    public final void onFinish() {
        ActivitySplash activitySplash = this.activity;
        // An interstitial is not checked here, so the interstitial callback has to cancel this
        // timer itself.
        if (activitySplash.appOpenAd == null) {
            activitySplash.isAdLoading = true;
            activitySplash.logConnectionEvent("timerCloseIntentUSerAdNotShow", null);
            activitySplash.checkLanguageAndProceed();
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
