/*
 * A Runnable whose mode picks one step of the splash flow. Mode 0 copies the home-screen-ad flag
 * and the click counter from the remote app config into shared preferences. It then starts loading
 * the splash ad, as an interstitial or an app open ad depending on adConfigSlot0, or, when ads are
 * off, schedules mode 3 after 3.5 seconds. Modes 1 to 4 and the default call
 * checkLanguageAndProceed, mode 5 calls navigateToNextScreen, and mode 6 sets the appRestart
 * preference to false.
 */
package app.callbacks3;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.StoriesStorage;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData;
import kotlin.jvm.internal.Intrinsics;

public final class SplashTask implements Runnable {
    public final int mode;
    public final ActivitySplash splash;

    public SplashTask(ActivitySplash activitySplash, int mode) {
        this.mode = mode;
        this.splash = activitySplash;
    }

    @Override
    public final void run() {
        ActivitySplash activitySplash = splash;
        switch (mode) {
            case 0:
                ApplicationConfigData applicationConfigData = ActivitySplash.appConfig;
                // selectedLanguage receives the splash interstitial ad id, and that value becomes
                // the ad unit passed to InterstitialAd.load below.
                activitySplash.selectedLanguage = ActivitySplash.appConfig.getSplashInterstitialAdId();
                boolean homeScreenAds = ActivitySplash.appConfig.getHomeScreenAds();
                SharedPreferences sharedPreferences = StoriesStorage.prefs;
                // Each write is skipped when prefs is null. apply() writes to disk in the
                // background, so the ad load below does not wait for it.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putBoolean = edit.putBoolean("isHomeScreenAdHdVideoDownloaderApp", homeScreenAds);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                int userClickCounter = ActivitySplash.appConfig.getUserClickCounter();
                SharedPreferences sharedPreferences2 = StoriesStorage.prefs;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putInt = edit2.putInt("interstitialAdCountHdVideoDownloaderApp", userClickCounter);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                // Both ad branches return right after starting a load; the load callbacks, not
                // this task, move the splash flow on.
                if (ActivitySplash.adConfigSlot0.getEnableAds()) {
                    // Layout "one" shows an interstitial, anything else an app open ad.
                    if (Intrinsics.areEqual(ActivitySplash.adConfigSlot0.getAdLayout(), "one")) {
                        // The interstitial path sends no onAdRequest event, unlike the app open
                        // path.
                        String str = activitySplash.selectedLanguage;
                        AdRequest build = new AdRequest.Builder().build();
                        InterstitialAd.load(activitySplash, str, build, new SplashInterstitialCallback(activitySplash));
                        return;
                    }
                    AdRequest build2 = new AdRequest.Builder().build();
                    // Throws if build() returned null, before any request is logged or sent.
                    Intrinsics.checkNotNullExpressionValue(build2, "build(...)");
                    activitySplash.logConnectionEvent("onAdRequest", null);
                    // The app open ad uses the slot's own ad id, not the interstitial id stored in
                    // selectedLanguage.
                    AppOpenAd.load(activitySplash, ActivitySplash.adConfigSlot0.getIdAds(), build2, new SplashAppOpenCallback(activitySplash));
                    return;
                }
                // With ads disabled, the splash still waits 3500 ms before mode 3 calls
                // checkLanguageAndProceed.
                activitySplash.getHandler().postDelayed(new SplashTask(activitySplash, 3), 3500L);
                return;
            case 1:
                ApplicationConfigData applicationConfigData2 = ActivitySplash.appConfig;
                activitySplash.checkLanguageAndProceed();
                return;
            case 2:
                ApplicationConfigData applicationConfigData3 = ActivitySplash.appConfig;
                activitySplash.checkLanguageAndProceed();
                return;
            case 3:
                ApplicationConfigData applicationConfigData4 = ActivitySplash.appConfig;
                activitySplash.checkLanguageAndProceed();
                return;
            case 4:
                ApplicationConfigData applicationConfigData5 = ActivitySplash.appConfig;
                activitySplash.checkLanguageAndProceed();
                return;
            case 5:
                ApplicationConfigData applicationConfigData6 = ActivitySplash.appConfig;
                activitySplash.navigateToNextScreen();
                return;
            case 6:
                ApplicationConfigData applicationConfigData7 = ActivitySplash.appConfig;
                // Mode 6 only resets appRestart and does not move the flow on.
                activitySplash.getPrefs().putBoolean("appRestart", false);
                return;
            default:
                ApplicationConfigData applicationConfigData8 = ActivitySplash.appConfig;
                activitySplash.checkLanguageAndProceed();
                return;
        }
    }
}
