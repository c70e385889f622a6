/*
 * Handles clicks on the onboarding screen in one of two modes chosen by the type given at
 * construction, and both modes add one to the global action counter first. Type 0 moves the
 * activity's ViewPager2 forward one page, or opens the user suggestion screen when the last page
 * is showing. Any other type clears the onboarding preference flag. It then either shows the
 * shared interstitial ad and hands a BoardingFinishCallback to a MediationFullScreenCallback, or
 * calls that finish callback at once.
 */
package app.callbacks3;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityOnBoarding;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import app.ads.AppOpenManager;
import layoutbindings.CaptionsBinding;
import app.ui.AdManager;
import app.ui.AppConstants;
import app.ui.MediationFullScreenCallback;
import app.ui.StoriesStorage;

public final class BoardingClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour: 0 advances pages, and every other value finishes onboarding.
     */
    public final int type;
    public final ActivityOnBoarding activity;

    public BoardingClickListener(ActivityOnBoarding activityOnBoarding, int i) {
        this.type = i;
        this.activity = activityOnBoarding;
    }

    @Override
    public final void onClick(View view) {
        int currentItem;
        int itemCount = 0;
        int defaultInt = ActivityOnBoarding.DEFAULT_INT;
        ActivityOnBoarding activity = this.activity;
        switch (this.type) {
            case 0:
                AppConstants.actionCount++;
                CaptionsBinding binding = activity.binding;
                ViewPager2 viewPager;
                // A missing binding or pager is treated as page 0, so the last-page test below
                // still runs.
                if (binding != null && (viewPager = binding.viewPager) != null) {
                    currentItem = viewPager.getCurrentItem();
                } else {
                    currentItem = 0;
                }
                // itemCount stays 0 when the binding, pager or adapter is absent. Then itemCount -
                // 1 is -1, which no page index matches, so the else branch runs and does nothing
                // without a pager.
                CaptionsBinding countBinding = activity.binding;
                if (countBinding != null) {
                    ViewPager2 countPager = countBinding.viewPager;
                    if (countPager != null) {
                        RecyclerView.Adapter adapter = countPager.getAdapter();
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        }
                    }
                }
                // Example: with 3 pages, page 2 equals 3 - 1 and opens the suggestion screen,
                // while page 1 scrolls smoothly to page 2.
                if (currentItem == itemCount - 1) {

                    activity.openUserSuggestion();
                    return;
                } else {
                    CaptionsBinding nextBinding = activity.binding;
                    if (nextBinding != null) {
                        ViewPager2 nextPager = nextBinding.viewPager;
                        if (nextPager != null) {
                            nextPager.setCurrentItem(currentItem + 1, true);
                        }
                    }
                    return;
                }
            default:
                AppConstants.actionCount++;
                // Writes false under the onboarding key; each null check skips the write instead
                // of throwing. apply() updates the in-memory values at once and writes to disk in
                // the background.
                SharedPreferences preferences = StoriesStorage.prefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("isOnBoardingScreenHdVideoDownloaderApp", false);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                // When the splash flag is false the interstitial is tried without consulting the
                // ad config, and finish callback type 0 is used.
                if (!ActivitySplash.isSplashShown) {
                    BoardingFinishCallback finishCallback = new BoardingFinishCallback(activity, 0);
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    // With no loaded interstitial the user moves on immediately.
                    if (interstitialAd == null) {
                        finishCallback.onFinished();
                        return;
                    }
                    // show() runs before the content callback is attached. The static ad is then
                    // read again to attach the MediationFullScreenCallback that carries the finish
                    // callback.
                    interstitialAd.show(activity);
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        // Marks the app-open manager's isSplashAdShowing as true; nothing here
                        // resets it.
                        appOpenManager.isSplashAdShowing = true;
                    }
                    InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setFullScreenContentCallback(new MediationFullScreenCallback(finishCallback, activity, 1));
                        return;
                    }
                    return;
                }
                // When the splash flag is set, the enable flag of adConfigSlot3 decides whether an
                // interstitial is tried. With ads off, finish callback type 1 runs at once.
                boolean enableAds = ActivitySplash.adConfigSlot3.getEnableAds();
                BoardingFinishCallback finishCallback2 = new BoardingFinishCallback(activity, 1);
                if (enableAds) {
                    InterstitialAd interstitialAd3 = AdManager.interstitialAd;
                    if (interstitialAd3 == null) {

                        finishCallback2.onFinished();
                        return;
                    }
                    interstitialAd3.show(activity);
                    AppOpenManager appOpenManager2 = MyApp.appOpenManager;
                    if (appOpenManager2 != null) {
                        appOpenManager2.isSplashAdShowing = true;
                    }
                    InterstitialAd interstitialAd4 = AdManager.interstitialAd;
                    if (interstitialAd4 != null) {
                        interstitialAd4.setFullScreenContentCallback(new MediationFullScreenCallback(finishCallback2, activity, 1));
                        return;
                    }
                    return;
                }
                finishCallback2.onFinished();
                return;
        }
    }
}
