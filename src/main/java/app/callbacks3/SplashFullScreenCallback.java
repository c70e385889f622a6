/*
 * Follows one splash app open ad while it is on screen and logs each lifecycle event through the
 * splash activity. The clicked and dismissed states live in one-element arrays created by
 * SplashAppOpenCallback. Both dismissal and a failure to show clear the ad, reset the app-wide
 * splash-showing flag and call checkLanguageAndProceed so the splash flow continues.
 */
package app.callbacks3;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppOpenManager;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;
import kotlin.jvm.internal.Intrinsics;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final ActivitySplash activity;
    /**
     * Set on click and read on dismissal to detect a click that was followed by a return to the
     * app.
     */
    public final boolean[] clickedFlag;
    /**
     * Set at the start of dismissal, just before it is tested, so that test always sees true.
     */
    public final boolean[] dismissedFlag;

    /**
     * The arrays arrive in a different order from the fields: the first is the dismissed flag and
     * the last is the clicked flag.
     */
    public SplashFullScreenCallback(boolean[] zArr, ActivitySplash activitySplash, boolean[] zArr2) {
        super();
        this.dismissedFlag = zArr;
        this.activity = activitySplash;
        this.clickedFlag = zArr2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.clickedFlag[0] = true;
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        this.activity.logConnectionEvent("onAdClicked", null);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        boolean[] zArr = this.dismissedFlag;
        zArr[0] = true;
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        ActivitySplash activitySplash = this.activity;
        activitySplash.logConnectionEvent("onAdDismissedFullScreenContent", null);
        // The dismissed flag is already true here, so the extra onAdClickedAndReturn event depends
        // only on an earlier click.
        if (this.clickedFlag[0] && zArr[0]) {
            activitySplash.logConnectionEvent("onAdClickedAndReturn", null);
        }
        activitySplash.appOpenAd = null;
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isSplashAdShowing = false;
        }
        // isSplashShown is set only after a normal dismissal; the show-failure path below leaves
        // it unchanged.
        ActivitySplash.isSplashShown = true;
        activitySplash.checkLanguageAndProceed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        Bundle bundle = new Bundle();
        bundle.putString("onAdFailedToShowFullScreenContent", adError.getMessage());
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        ActivitySplash activitySplash = this.activity;
        activitySplash.logConnectionEvent("onAdFailedToShowFullScreenContent", bundle);
        // The ad is cleared and the flow continues just as on dismissal, but without any
        // click-and-return event.
        activitySplash.appOpenAd = null;
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.isSplashAdShowing = false;
        }
        activitySplash.checkLanguageAndProceed();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        // The logged event name, onAdImpressionImpl, differs from the callback's own name.
        this.activity.logConnectionEvent("onAdImpressionImpl", null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
        this.activity.logConnectionEvent("onAdShowedFullScreenContent", null);
    }
}
