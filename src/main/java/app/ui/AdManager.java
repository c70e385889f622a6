/*
 * Decides when to show the shared interstitial ad, either after user actions or once on the home
 * screen, and loads native ads into a layout. Both show methods compare AppConstants.actionCount
 * with a threshold stored in StoriesStorage.prefs. When they show the ad, they set the app-open
 * manager's isSplashAdShowing flag and hand the caller's CompletionCallback to a full-screen
 * content callback. In every other branch the callback runs at once. The static interstitialAd and
 * nativeAd fields hold the ads these methods show and destroy.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AppOpenManager;
import app.dispatch.ActionDispatcher;
import app.media.CompletionCallback;
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp;
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData;

public abstract class AdManager {
    /**
     * Null means there is no ad to show; both show methods then call the callback immediately.
     */
    public static InterstitialAd interstitialAd;
    /**
     * loadNativeAd destroys this ad when native ads are off or over their frequency limit, but it
     * does not clear the reference.
     */
    public static NativeAd nativeAd;

    /**
     * The callback runs at once when ads are off, when fewer actions than the threshold have been
     * counted, when no interstitial is loaded, or when no activity is given. Otherwise it is left to the full-screen content
     * callback.
     */
    public static void showInterstitial(Activity activity, boolean isAdEnabled, CompletionCallback callback) {
        if (!isAdEnabled) {
            callback.onFinished();
        } 
        
        else {
            int action = AppConstants.actionCount;
            SharedPreferences prefs = StoriesStorage.prefs;
            // The threshold defaults to 3 when prefs is null and also when the key is missing.
            // With that default, an actionCount of 2 finishes at once and 3 goes on to show the
            // ad.
            if (action < (prefs != null ? prefs.getInt("interstitialAdCountHdVideoDownloaderApp", 3) : 3)) {
                callback.onFinished();
            } else {
                InterstitialAd ad = interstitialAd;
                if (ad == null) {
                    callback.onFinished();
                } else {
                    if (activity != null) {
                        // The caller's callback is not run here. It is passed to the full-screen
                        // content callback attached just below.
                        ad.show(activity);
                        AppOpenManager appOpenManager = MyApp.appOpenManager;
                        if (appOpenManager != null) {
                            appOpenManager.isSplashAdShowing = true;
                        }
                        // Resetting the counter starts a new count toward the next interstitial.
                        AppConstants.actionCount = 0;
                        // The field is read again rather than reusing ad, so the full-screen
                        // callback is attached only while the field is still set.
                        InterstitialAd ad2 = interstitialAd;
                        if (ad2 != null) {
                            ad2.setFullScreenContentCallback(new MediationFullScreenCallback(callback, activity, 0));
                        }
                    } else {
                        callback.onFinished();
                    }
                }
            }
        }
    }

    /**
     * Shows the interstitial once as a home-screen ad when the isHomeScreenAdHdVideoDownloaderApp
     * flag is set, then clears that flag. Otherwise it falls back to the same action-count rule as
     * showInterstitial. The home-screen path passes 0 to SplashFullScreenCallback and leaves
     * actionCount unchanged; the counted path passes 1 and resets the count.
     */
    public static void showInterstitialOnHome(androidx.appcompat.app.AppCompatActivity activity, boolean isAdEnabled, CompletionCallback callback) {
        if (isAdEnabled) {
            SharedPreferences sharedPrefsStories = StoriesStorage.prefs;
            if (sharedPrefsStories != null ? sharedPrefsStories.getBoolean("isHomeScreenAdHdVideoDownloaderApp", false) : false) {
                InterstitialAd ad = interstitialAd;
                if (ad == null) {
                    callback.onFinished();
                    // If the flag is set but no ad is loaded, the method stops here and the flag
                    // stays set, so the next call tries the home-screen ad again.
                    return;
                }
                ad.show(activity);
                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isSplashAdShowing = true;
                }
                SharedPreferences updatedPrefs = StoriesStorage.prefs;
                if (updatedPrefs != null) {
                    SharedPreferences.Editor editor = updatedPrefs.edit();
                    if (editor != null) {
                        // Clearing the flag with apply() makes the home-screen ad one-shot until
                        // the flag is set to true again.
                        SharedPreferences.Editor disableFlag = editor.putBoolean("isHomeScreenAdHdVideoDownloaderApp", false);
                        if (disableFlag != null) {
                            disableFlag.apply();
                        }
                    }
                }
                InterstitialAd ad2 = interstitialAd;
                if (ad2 != null) {
                    ad2.setFullScreenContentCallback(new SplashFullScreenCallback(callback, activity, 0));
                    return;
                }
                // Returning here keeps the home-screen path from also running the counted path
                // below.
                return;
            }
            int action = AppConstants.actionCount;
            SharedPreferences prefs = StoriesStorage.prefs;
            if (action < (prefs != null ? prefs.getInt("interstitialAdCountHdVideoDownloaderApp", 3) : 3)) {
                callback.onFinished();
            } else {
                InterstitialAd ad3 = interstitialAd;
                if (ad3 == null) {
                    callback.onFinished();
                } else {
                    ad3.show(activity);
                    AppOpenManager appOpenManager2 = MyApp.appOpenManager;
                    if (appOpenManager2 != null) {
                        appOpenManager2.isSplashAdShowing = true;
                    }
                    AppConstants.actionCount = 0;
                    InterstitialAd ad4 = interstitialAd;
                    if (ad4 != null) {
                        ad4.setFullScreenContentCallback(new SplashFullScreenCallback(callback, activity, 1));
                    }
                }
            }
        } 
        
        else {
            callback.onFinished();
        }
    }

    /**
     * Does nothing without an activity, and adInfo must not be null. When adInfo's frequency is at
     * most the given frequency, or ads are disabled, it hides the layout and destroys the held
     * native ad. For example, a configured frequency of 3 against a given 3 hides the layout,
     * while 4 against 3 starts a load.
     */
    public static void loadNativeAd(Activity activity, FrameLayout nativeLayout, AppCompatImageView closeBtn, AdConfigData adInfo, int frequency) {
        if(activity != null) {
            String adID = adInfo.getIdAds();
            if (adInfo.getFrequency() <= frequency || !adInfo.getEnableAds()) {
                if (nativeLayout != null) {
                    nativeLayout.setVisibility(8);
                }
                NativeAd ad = nativeAd;
                if (ad != null) {
                    ad.destroy();
                }
            } else {
                // ActionDispatcher in mode 4 receives the loaded native ad with the activity,
                // config and layout. NativeAdListener gets the load events along with the layout,
                // close button, config and frequency.
                AdLoader build = new AdLoader.Builder(activity, adID).forNativeAd(new ActionDispatcher(activity, adInfo, nativeLayout, 4)).withAdListener(new NativeAdListener(nativeLayout, closeBtn, adInfo, frequency)).build();
                build.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
