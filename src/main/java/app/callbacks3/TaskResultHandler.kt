/*
 * Handles the completion of a Play services task in one of two ways, chosen by kind. With kind 0
 * the payload is the splash activity, and a successful task leads to reading one remote config
 * string and parsing it into RemoteConfigModel. The parsed settings are copied into static fields
 * on ActivitySplash, and then either the ad path runs (timer, optional banner, notification check,
 * interstitial load) or the app moves on after a delay. A parse failure, ads being turned off, or
 * a failed task all fall back to goToNextActivity after 3.5 seconds. The viewAdtSite flag is saved
 * to shared preferences and read back to decide whether the javascript folder is downloaded in the
 * background.
 */
package app.callbacks3

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.RemoteConfigModel
import app.ui.StoriesStorage
import app.ui.InterstitialLoadCallback
import com.google.gson.Gson as GsonHelper
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ScheduledFuture

/**
 * kind and payload must agree: 0 expects an ActivitySplash and any other value expects a
 * ScheduledFuture, otherwise the cast throws inside onComplete.
 */
class TaskResultHandler(
    private val kind: Int,
    private val payload: Any,
    ) : OnCompleteListener<Any?> {
        /**
         * Called once the task completes, whether it succeeded or not; the task's result value is
         * never read, only isSuccessful.
         */
        override fun onComplete(task: Task<Any?>) {
            when (kind) {
                0 -> {
                    val activity = payload as ActivitySplash
                    if (task.isSuccessful) {
                        val gson = GsonHelper()
                        // The whole configuration comes from the single JSON string stored under
                        // this key.
                        val defaultString = activity.remoteConfigClientLazy.value
                            .getString("allVideoDownloaderPro_1_50")
                        // Both a JsonParseException and a null return from Gson end up as null
                        // here; other exception types are not caught.
                        val configJson = try {
                            gson.fromJson(defaultString, RemoteConfigModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        // Without a config nothing else runs, including the preference write and
                        // the script download below.
                        if (configJson == null) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.goToNextActivity()
                            }, 3500L)
                            return
                        }
                        // appConfig is a static field, so code outside this method can read this
                        // parsed applicationConfigData.
                        ActivitySplash.appConfig = configJson.applicationConfigData
                        val isAdtSite = ActivitySplash.appConfig.viewAdtSite
                        // If prefs is null, the safe calls skip the write, and the read further
                        // down then falls back to false.
                        StoriesStorage.prefs?.edit()?.putBoolean("isAdtSiteHdVideoDownloaderApp", isAdtSite)?.apply()
                        if (ActivitySplash.appConfig.showAds) {
                            // launcherTimer becomes the splash timeout, which is used below only
                            // when a network is available.
                            ActivitySplash.adTimeoutMillis = ActivitySplash.appConfig.launcherTimer
                            // Each placement setting from the model is copied to the static field
                            // of the same name; when showAds is false none of these are written,
                            // so they keep their earlier values.
                            ActivitySplash.splashOpenApp = configJson.splashOpenApp
                            ActivitySplash.onResumeOpenApp = configJson.onResumeOpenApp
                            ActivitySplash.languageDone = configJson.languageDone
                            ActivitySplash.onboardingDone = configJson.onboardingDone
                            ActivitySplash.suggestionDone = configJson.suggestionDone
                            ActivitySplash.homeOnBoardingContinue = configJson.homeOnBoardingContinue
                            ActivitySplash.downloadCompletedPlayVideo = configJson.downloadCompletedPlayVideo
                            ActivitySplash.homeFacebook = configJson.homeFacebook
                            ActivitySplash.homeInstagram = configJson.homeInstagram
                            ActivitySplash.homeWhatsApp = configJson.homeWhatsApp
                            ActivitySplash.homeCaptions = configJson.homeCaptions
                            ActivitySplash.homeBios = configJson.homeBios
                            ActivitySplash.homeHashTag = configJson.homeHashTag
                            ActivitySplash.homeDpGenerator = configJson.homeDpGenerator
                            ActivitySplash.whatsAppImageVideoDownloadInterstitialAd = configJson.whatsAppImageVideoDownloadInterstitialAd
                            ActivitySplash.webViewInterstitialAd = configJson.webViewInterstitialAd
                            ActivitySplash.languageNativeAd = configJson.languageNativeAd
                            ActivitySplash.onBoardingNativeAd = configJson.onBoardingNativeAd
                            ActivitySplash.onBoardingFullNativeAd = configJson.onBoardingFullNativeAd
                            ActivitySplash.userSuggestionNativeAd = configJson.userSuggestionNativeAd
                            ActivitySplash.homeNativeAd = configJson.homeNativeAd
                            ActivitySplash.homeExitNativeAd = configJson.homeExitNativeAd
                            ActivitySplash.downloadsTabNativeAd = configJson.downloadsTabNativeAd
                            ActivitySplash.videoToDownloadNativeAd = configJson.videoToDownloadNativeAd
                            ActivitySplash.videoToDownloadFbNativeAd = configJson.videoToDownloadFbNativeAd
                            ActivitySplash.videoToDownloadMultipleNativeAd = configJson.videoToDownloadMultipleNativeAd
                            ActivitySplash.whatsAppNativeAd = configJson.whatsAppNativeAd
                            ActivitySplash.facebookNativeAd = configJson.facebookNativeAd
                            ActivitySplash.instagramNativeAd = configJson.instagramNativeAd
                            ActivitySplash.twitterNativeAd = configJson.twitterNativeAd
                            ActivitySplash.privateVideoBannerAd = configJson.privateVideoBannerAd
                            ActivitySplash.videoLockBannerAd = configJson.videoLockBannerAd
                            ActivitySplash.captionsNativeAd = configJson.captionsNativeAd
                            ActivitySplash.captionSubNativeAd = configJson.captionSubNativeAd
                            ActivitySplash.captionShareNativeAd = configJson.captionShareNativeAd
                            ActivitySplash.captionsInterstitialAd = configJson.captionsInterstitialAd
                            ActivitySplash.captionSubInterstitialAd = configJson.captionSubInterstitialAd
                            ActivitySplash.biosNativeAd = configJson.biosNativeAd
                            ActivitySplash.biosInterstitialAd = configJson.biosInterstitialAd
                            ActivitySplash.bioSubNativeAd = configJson.bioSubNativeAd
                            ActivitySplash.bioSubInterstitialAd = configJson.bioSubInterstitialAd
                            ActivitySplash.bioShareEditNativeAd = configJson.bioShareEditNativeAd
                            ActivitySplash.htBanner = configJson.htBanner
                            ActivitySplash.htDetailsBanner = configJson.htDetailsBanner
                            ActivitySplash.splashBanner = configJson.splashBanner
                            ActivitySplash.htInterstitialAd = configJson.htInterstitialAd
                            ActivitySplash.htSubInterstitialAd = configJson.htSubInterstitialAd
                            ActivitySplash.htSubNativeAd = configJson.htSubNativeAd
                            ActivitySplash.dpGeneratorBanner = configJson.dpGeneratorBanner
                            ActivitySplash.dpCreatorBanner = configJson.dpCreatorBanner
                            ActivitySplash.dpGeneratorDpClick = configJson.dpGeneratorDpClick
                            ActivitySplash.dpCreatorSave = configJson.dpCreatorSave
                            ActivitySplash.dpShareNativeAd = configJson.dpShareNativeAd

                            // Connectivity is judged by the active network having the INTERNET
                            // capability; no active network or no capabilities counts as offline.
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkCapabilities =
                                connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                            val isConnected = networkCapabilities?.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                            ) ?: false
                            // For example, when offline the timer gets 3500 ms whatever
                            // launcherTimer holds; when online it gets launcherTimer.
                            val adTimeout = if (isConnected) ActivitySplash.adTimeoutMillis else 3500L
                            // The started timer is stored on the activity so that other code can
                            // reach it.
                            activity.countDownTimer = SplashTimeoutTimer(activity, adTimeout).start()

                            if (ActivitySplash.splashBanner.enableAds) {
                                // A null binding or a null H leaves parent null, so the banner is
                                // still built and loaded but is not added to any view.
                                val parent = activity.binding?.H as FrameLayout?
                                val adId = ActivitySplash.splashBanner.idAds
                                val bannerAd = AdView(activity)
                                bannerAd.adUnitId = adId
                                parent?.addView(bannerAd)
                                val displayMetrics = DisplayMetrics()
                                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                                // Adaptive banner width is given in dp: a screen 1080 px wide at
                                // density 2.625 gives 1080 / 2.625 = 411 dp, and AdSize picks a
                                // height for that width in the current orientation.
                                val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                    activity,
                                    (displayMetrics.widthPixels / displayMetrics.density).toInt(),
                                )
                                // Both the ad size and the unit id are set before loadAd, as the
                                // Mobile Ads SDK requires.
                                bannerAd.setAdSize(adSize)
                                bannerAd.loadAd(AdRequest.Builder().build())
                            }
                            // The notification check is posted on the main looper 1.5 s from now,
                            // independently of the timer started above.
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.checkNotification()
                            }, 1500L)

                            // Load interstitial ads
                            InterstitialAd.load(
                                activity,
                                ActivitySplash.appConfig.splashInterstitialAdId,
                                AdRequest.Builder().build(),
                                InterstitialLoadCallback(),
                            )
                        } else {
                            // With ads off no timer is started, so this fixed 3.5 s delay alone
                            // moves the user on.
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.goToNextActivity()
                            }, 3500L)
                        }
                        // The flag is read back from preferences rather than taken from isAdtSite,
                        // so this step runs whether or not ads are shown, and it is skipped when
                        // prefs is null.
                        if (StoriesStorage.prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) ?: false) {
                            val storage = FirebaseStorage.getInstance()
                            // FirebaseFileDownloader fetches only the files lying directly under
                            // javascript/.
                            val javascriptRef = storage.reference.child("javascript/")
                            // A new IO scope is created, so the download runs off the main thread
                            // and onComplete returns without waiting for it.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = {
                                    FirebaseFileDownloader(
                                        activity,
                                        javascriptRef,
                                    ).download()
                                },
                            )
                        }
                    } else {
                        // A failed task skips config parsing entirely and uses the same 3.5 s
                        // fallback.
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity.goToNextActivity()
                        }, 3500L)
                    }
                }
                else -> (payload as ScheduledFuture<*>).cancel(false)
            }
        }
    }
