/*
 * Receives the result of an interstitial ad load and records it in AdManager.interstitialAd: the
 * loaded ad on success, null on failure. On failure it also resets isSplashAdShowing on the
 * app-open manager, when one exists.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing the cached ad ensures no earlier ad is shown after a failed reload.
        AdManager.interstitialAd = null;
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            // A failed load means no splash interstitial will appear, so the flag is reset here.
            appOpenManager.isSplashAdShowing = false;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        AdManager.interstitialAd = interstitialAd;
    }
}
