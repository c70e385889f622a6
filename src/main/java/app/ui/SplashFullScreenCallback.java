/*
 * Full-screen content callback for the splash interstitial. When the ad shows, it clears the
 * cached AdManager.interstitialAd and sets isSplashAdShowing. When the ad is dismissed, it runs
 * the completion callback, resets the flags, sets ActivitySplash.isSplashShown and requests the
 * next splash interstitial through InterstitialLoadCallback. When the ad fails to show, it runs
 * the callback and resets isSplashAdShowing. Both branches of each method carry out the same
 * steps, so kind does not change behavior.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import app.ads.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;
import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final AppCompatActivity activity;
    /**
     * Any value is accepted; 0 and every other value take identical paths.
     */
    public final int kind;
    public final CompletionCallback owner;

    public SplashFullScreenCallback(CompletionCallback callback, AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.owner = callback;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // The waiting screen is told to continue before the state is reset and the next ad
                // is requested.
                this.owner.onFinished();
                // Dropped so the dismissed ad is not offered again before the reload finishes.
                AdManager.interstitialAd = null;
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = false;
                }
                ActivitySplash.isSplashShown = true;
                // The stored activity is the load context; InterstitialLoadCallback puts the new
                // ad into AdManager.interstitialAd.
                InterstitialAd.load(this.activity, ActivitySplash.appConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
                break;
            }

            default: {
                super.onAdDismissedFullScreenContent();
                this.owner.onFinished();
                AdManager.interstitialAd = null;
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = false;
                }
                ActivitySplash.isSplashShown = true;
                InterstitialAd.load(this.activity, ActivitySplash.appConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                // The callback still runs, so the screen waiting on the ad continues even though
                // the ad never appeared.
                this.owner.onFinished();
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                // This path leaves AdManager.interstitialAd as it was and only resets the flag
                // when a manager exists.
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = false;
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                this.owner.onFinished();
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = false;
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                super.onAdShowedFullScreenContent();
                // Cleared once the ad is on screen, so the same ad object is not shown again.
                AdManager.interstitialAd = null;
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                // Stays true until dismissal or a show failure resets it.
                appOpenManager.isSplashAdShowing = true;
                break;
            }

            default: {
                super.onAdShowedFullScreenContent();
                AdManager.interstitialAd = null;
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = true;
                break;
            }
        }
    }
}
