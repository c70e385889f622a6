/*
 * Handles IntroSheetFifth's buttons, choosing the action by the mode fixed at construction. Mode 0
 * dismisses, mode 1 advances the pager or dismisses on page index 4, and any other value runs a
 * DeferredAction, with a loaded interstitial shown first when ads are enabled. The sheet's binding
 * is read at click time, so the page used is the one showing when the button is pressed.
 */
package app.download;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash;

import app.ads.AppOpenManager;
import core.DeferredAction;
import app.callbacks.OnboardingBinding;
import app.ui.AdManager;
import app.ui.MediationFullScreenCallback;
import androidx.fragment.app.Fragment;

public final class IntroSheetFifthClickListener implements View.OnClickListener {
    public final int mode;
    public final IntroSheetFifth sheet;

    public IntroSheetFifthClickListener(IntroSheetFifth sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.sheet.dismiss();
                return;
            case 1:
                IntroSheetFifth introSheetFifth = this.sheet;
                OnboardingBinding onboardingBinding = introSheetFifth.binding;
                ViewPager2 viewPager2;
                // Page index 4 is treated as the end: on page 2 the click moves to page 3 without
                // smooth scrolling, and on page 4 it dismisses. A null binding also enters this
                // branch, and the inner check then returns without acting.
                if (onboardingBinding == null || (viewPager2 = (ViewPager2) onboardingBinding.viewPager) == null || viewPager2.getCurrentItem() != 4) {
                    OnboardingBinding onboardingBinding2 = introSheetFifth.binding;
                    ViewPager2 viewPager25;
                    if (onboardingBinding2 != null && (viewPager25 = (ViewPager2) onboardingBinding2.viewPager) != null) {
                        viewPager25.setCurrentItem(viewPager25.getCurrentItem() + 1, false);
                        return;
                    }
                    return;
                }
                introSheetFifth.dismiss();
                return;
            default:
                // With ads enabled, a loaded interstitial is shown first and the action runs after it
                Fragment fragment = this.sheet;
                AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
                boolean enableAds = ActivitySplash.adConfigSlot5.getEnableAds();
                // Built before the ads decision; the paths below run it at once, hand it to the ad
                // callback, or drop it when there is no activity to show the ad on.
                DeferredAction deferredAction = new DeferredAction(29, fragment);
                if (enableAds) {
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    // Ads are enabled but none is loaded, so the action runs right away instead of
                    // waiting.
                    if (interstitialAd == null) {
                        deferredAction.onFinished();
                        return;
                    }
                    if (activity != null) {
                        interstitialAd.show(activity);
                        AppOpenManager appOpenManager = MyApp.appOpenManager;
                        if (appOpenManager != null) {
                            // The app-open manager's isSplashAdShowing flag is set once the
                            // interstitial is shown; nothing in this class resets it.
                            appOpenManager.isSplashAdShowing = true;
                        }
                        InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                        if (interstitialAd2 != null) {
                            // The ad is read again from AdManager, and the action and activity go
                            // to the full-screen content callback instead of running here.
                            interstitialAd2.setFullScreenContentCallback(new MediationFullScreenCallback(deferredAction, activity, 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Ads are disabled, so the action runs directly.
                deferredAction.onFinished();
                return;
        }
    }
}
