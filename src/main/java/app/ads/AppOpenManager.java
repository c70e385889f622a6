/*
 * Keeps at most one app-open ad and shows it when the whole process returns to the foreground.
 * Activity callbacks record the started or resumed activity in currentActivity. The process
 * lifecycle's ON_START event drives onMoveToForeground. loadAd fetches an ad, and its
 * AppOpenLoadCallback fills appOpenAd. FullScreenCallback, keyed 0, sets isShowingAd while the ad
 * is up, then clears the ad and reloads. isSplashAdShowing is set from outside, by the splash
 * interstitial's callback, so this ad does not overlap it.
 */
package app.ads;

import app.dao.StatusRepository;

import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final MyApp app;
    public final StatusRepository settings;
    public final AdRequest adRequest;

    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;

    public Activity currentActivity = null;
    public boolean isSplashAdShowing = false;

    /**
     * Koin must already be started; otherwise the constructor throws IllegalStateException before
     * registering anything. Registration comes last, so callbacks only arrive once settings and
     * adRequest are set.
     */
    public AppOpenManager(MyApp myApp) {
        this.app = myApp;
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            this.settings = (StatusRepository) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null);
            this.adRequest = new AdRequest.Builder().build();
            myApp.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            return;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Shows a loaded app-open ad when the app comes to the foreground, otherwise starts loading one.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = this.currentActivity;
        // While the splash screen is current or its interstitial is up, nothing happens at all,
        // not even a load.
        if (!(activity instanceof ActivitySplash) && !this.isSplashAdShowing) {
            // If an ad is already showing, control falls to loadAd, which returns at once because
            // appOpenAd is still held.
            if (!this.isShowingAd && this.appOpenAd != null) {
                FullScreenCallback fullScreenCallback = new FullScreenCallback(0, this);
                AppOpenAd appOpenAd = this.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                }
                // With an ad held but no tracked activity, the ad is kept for a later foreground
                // event and no load starts.
                Activity activity2 = this.currentActivity;
                if (activity2 != null) {
                    AppOpenAd appOpenAd2 = this.appOpenAd;
                    if (appOpenAd2 != null) {
                        appOpenAd2.show(activity2);
                        return;
                    }
                    return;
                }
                return;
            }
            loadAd();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Only MainActivity's destruction clears state, and only when settings.collecting is
        // false; the next foreground event then loads a fresh ad.
        if ((activity instanceof MainActivity) && !this.settings.collecting) {
            this.appOpenAd = null;
            this.currentActivity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it tracks the activity most recently
        // brought forward.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    public final void loadAd() {
        // A held ad is never replaced; a new load needs the ad cleared first, as
        // FullScreenCallback and onActivityDestroyed do.
        if (this.appOpenAd != null) {
            return;
        }
        // Ads load only when the splash's first ad config enables them, and the unit ID comes from
        // that same config.
        if (ActivitySplash.adConfigSlot1.getEnableAds()) {
            String idAds = ActivitySplash.adConfigSlot1.getIdAds();
            AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
            AppOpenAd.load(this.app, idAds, this.adRequest, appOpenLoadCallback);
        }
    }
}
