/*
 * Coroutine body that hides the soft keyboard on ActivityUserSuggestion, then either shows the
 * cached interstitial ad or goes straight to the main activity. It branches on the static
 * ActivitySplash.isSplashShown flag and, when that flag is set, also on adConfigSlot4's enableAds
 * setting. Navigation is wrapped in a DeferredAdAction: it runs at once when there is no ad to
 * show, otherwise it is handed with the activity to a MediationFullScreenCallback attached to the
 * shown ad. While an ad is shown, it sets MyApp.appOpenManager.isSplashAdShowing to true.
 */
package app.callbacks3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ads.AppOpenManager;
import app.ui.AdManager;
import app.ui.MediationFullScreenCallback;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion;

import kotlin.ResultKt;

import kotlin.Unit;

public final class HideKeyboardAndShowAd extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityUserSuggestion suggestion;

    public HideKeyboardAndShowAd(ActivityUserSuggestion activityUserSuggestion, Continuation continuation) {
        super(2, continuation);
        this.suggestion = activityUserSuggestion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideKeyboardAndShowAd(this.suggestion, continuation);
    }

    @Override // Ka.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the same activity and runs it with
        // Unit, as the SuspendLambda contract requires.
        return ((HideKeyboardAndShowAd) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InputMethodManager inputMethodManager;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the body runs without ever
        // suspending.
        ResultKt.throwOnFailure(obj);
        ActivityUserSuggestion activityUserSuggestion = this.suggestion;

        // With no focused view there is no window token to pass, so the keyboard step is skipped.
        View currentFocus = activityUserSuggestion.getCurrentFocus();
        if (currentFocus != null) {
            Object systemService = activityUserSuggestion.getSystemService("input_method");
            // The instanceof check leaves the manager null rather than throwing if the service is
            // missing or of another type.
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            } else {
                inputMethodManager = null;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        // When the splash has not been shown, the ad is offered without consulting the ad config.
        if (!ActivitySplash.isSplashShown) {
            DeferredAdAction action = new DeferredAdAction(activityUserSuggestion, 0);
            InterstitialAd ad = AdManager.interstitialAd;
            // No loaded interstitial: navigate immediately so the user is never stuck on this
            // screen.
            if (ad == null) {
                action.onFinished();
            } else {
                ad.show(activityUserSuggestion);
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    // Set only while a full-screen ad is shown; the app-open manager may be
                    // absent, hence the null check.
                    appOpenManager.isSplashAdShowing = true;
                }
                // The static field is read again rather than reusing the local ad, and the
                // callback is attached only if it is still non-null.
                InterstitialAd currentAd = AdManager.interstitialAd;
                if (currentAd != null) {
                    currentAd.setFullScreenContentCallback(new MediationFullScreenCallback(action, activityUserSuggestion, 1));
                }
            }
        } else {
            // After the splash, an ad is offered only when this config slot enables ads.
            if (ActivitySplash.adConfigSlot4.getEnableAds()) {
                DeferredAdAction action = new DeferredAdAction(activityUserSuggestion, 1);
                InterstitialAd ad = AdManager.interstitialAd;
                if (ad == null) {
                    action.onFinished();
                } else {
                    ad.show(activityUserSuggestion);
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        appOpenManager.isSplashAdShowing = true;
                    }
                    InterstitialAd currentAd = AdManager.interstitialAd;
                    if (currentAd != null) {
                        currentAd.setFullScreenContentCallback(new MediationFullScreenCallback(action, activityUserSuggestion, 1));
                    }
                }
            } else {
                // Ads disabled: skip the ad and open the main activity directly.
                DeferredAdAction action = new DeferredAdAction(activityUserSuggestion, 1);
                action.onFinished();
            }
        }
        return Unit.INSTANCE;
    }
}
