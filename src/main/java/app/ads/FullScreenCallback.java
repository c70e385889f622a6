/*
 * Relays full-screen ad events to one of two owners chosen by id: an AppOpenManager for the
 * app-open ad, or an ActivitySplash for its interstitial. For the manager it keeps isShowingAd
 * current, and once the ad is gone it drops the ad and reloads. For the splash it clears
 * interstitialAd and toggles the global manager's isSplashAdShowing, which makes the manager skip
 * its foreground ad. Dismissal and a failed show end the same way for both owners.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: owner is an AppOpenManager; any other value: owner is an ActivitySplash
    public final int id;
    public final Object owner;

    public FullScreenCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int kind = this.id;
        Object target = this.owner;
        // The casts rely on the constructor pairing id 0 with an AppOpenManager and any other id
        // with an ActivitySplash; a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                // appOpenAd must be cleared before loadAd, since loadAd returns early while an ad
                // is held.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            default:
                ActivitySplash activitySplash = (ActivitySplash) target;
                activitySplash.interstitialAd = null;
                AppOpenManager appOpenManager2 = MyApp.appOpenManager;
                if (appOpenManager2 != null) {
                    appOpenManager2.isSplashAdShowing = false;
                }
                // The splash continues its flow only after its ad closes; the null check covers a
                // manager that has not been created.
                activitySplash.checkLanguageAndProceed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int kind = this.id;
        Object target = this.owner;
        switch (kind) {
            case 0:
                // A failed app-open show drops the held ad, so that loadAd fetches a fresh one.
                AppOpenManager failedManager = (AppOpenManager) target;
                failedManager.appOpenAd = null;
                failedManager.isShowingAd = false;
                failedManager.loadAd();
                return;
            default:
                ActivitySplash activitySplash = (ActivitySplash) target;
                activitySplash.interstitialAd = null;
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = false;
                }
                activitySplash.checkLanguageAndProceed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int kind = this.id;
        Object target = this.owner;
        switch (kind) {
            case 0:
                ((AppOpenManager) target).isShowingAd = true;
                return;
            default:
                ((ActivitySplash) target).interstitialAd = null;
                // Once the interstitial is on screen, its reference is dropped and
                // isSplashAdShowing is raised, so onMoveToForeground stays idle until dismissal or
                // failure lowers the flag.
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = true;
                }
                return;
        }
    }
}
