/*
 * Full-screen ad callback with three behaviors selected by kind. Kinds 0 and 1 run the splash
 * flow: showing the ad clears AdManager.interstitialAd and sets isSplashAdShowing. Dismissing it
 * runs the completion callback, resets the flags, sets ActivitySplash.isSplashShown and requests
 * the next splash interstitial. A failure to show still runs the callback. Kind 2, set by the
 * mediation constructor, only forwards open and close events to the MediationInterstitialListener.
 * owner and target hold different types per kind and are cast when used.
 */
package app.ui;

import android.app.Activity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.ads.AppOpenManager;
import kotlin.jvm.internal.Intrinsics;
import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

public final class MediationFullScreenCallback extends FullScreenContentCallback {
    /**
     * The three-argument constructor must get 0 or 1, since other values take the default
     * branches, which cast owner and target to mediation types.
     */
    public final int kind;
    /**
     * A CompletionCallback for kinds 0 and 1, an AbstractAdViewAdapter for kind 2.
     */
    public final Object owner;
    /**
     * An Activity, possibly null, for kinds 0 and 1; a MediationInterstitialListener for kind 2.
     */
    public final Object target;

    public MediationFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 2;
        this.owner = abstractAdViewAdapter;
        this.target = mediationInterstitialListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object obj = this.owner;
        Object obj2 = this.target;
        AppOpenManager appOpenManager;
        switch (this.kind) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                ((CompletionCallback) obj).onFinished();
                // Dropped so the dismissed ad is not offered again before the reload below
                // finishes.
                AdManager.interstitialAd = null;
                appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = false;
                }
                ActivitySplash.isSplashShown = true;
                Activity activity = (Activity) obj2;
                // With a null activity no reload is requested, so AdManager.interstitialAd stays
                // null until some other code loads one.
                if (activity != null) {
                    // InterstitialLoadCallback stores the new ad in AdManager.interstitialAd, or
                    // resets the flag if the load fails.
                    InterstitialAd.load(activity, ActivitySplash.appConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
                    break;
                }
                break;
            }

            // Runs the same steps as kind 0.
            case 1: {
                super.onAdDismissedFullScreenContent();
                ((CompletionCallback) obj).onFinished();
                AdManager.interstitialAd = null;
                appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = false;
                }
                ActivitySplash.isSplashShown = true;
                Activity activity = (Activity) obj2;
                if (activity != null) {
                    InterstitialAd.load(activity, ActivitySplash.appConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
                    break;
                }
                break;
            }

            default:
                ((MediationInterstitialListener) obj2).onAdClosed((AbstractAdViewAdapter) obj);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager appOpenManager;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                ((CompletionCallback) this.owner).onFinished();
                appOpenManager = MyApp.appOpenManager;
                // With no app-open manager there is no flag to reset; the early return skips
                // nothing else.
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = false;
                break;

            case 1:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                ((CompletionCallback) this.owner).onFinished();
                // Unlike kind 0, kind 1 also drops the cached ad when it fails to show.
                AdManager.interstitialAd = null;
                appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = false;
                break;

            default:
                // Kind 2 does not pass show failures on to the mediation listener.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager appOpenManager;
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                // Cleared as soon as the ad is on screen, so the same ad object is not shown
                // again.
                AdManager.interstitialAd = null;
                appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                // Stays true while the ad is on screen; dismissal or a show failure resets it.
                appOpenManager.isSplashAdShowing = true;
                break;

            case 1:
                super.onAdShowedFullScreenContent();
                AdManager.interstitialAd = null;
                appOpenManager = MyApp.appOpenManager;
                if (appOpenManager == null) {
                    return;
                }
                appOpenManager.isSplashAdShowing = true;
                break;

            default:
                ((MediationInterstitialListener) this.target).onAdOpened((AbstractAdViewAdapter) this.owner);
                break;
        }
    }

    public MediationFullScreenCallback(CompletionCallback callback, Activity activity, int i) {
        this.kind = i;
        this.owner = callback;
        this.target = activity;
    }
}
