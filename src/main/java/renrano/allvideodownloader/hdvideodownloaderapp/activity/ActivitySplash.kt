/*
 * Runs the launch screen. onCreate inflates and checks the layout, reports the connection type to
 * Firebase Analytics, and then takes one of two paths: when the active network has internet
 * capability it fetches and activates Firebase Remote Config, and otherwise it posts a delayed
 * SplashRunnable step. The companion object holds process-wide ad configuration slots, each
 * reachable under a second descriptive name. timeoutRunnable leads into checkLanguageAndProceed,
 * which waits out the appRestart and taskRoot preference flags, applies a stored language choice
 * and hands off to navigateToNextScreen. That method picks the language, onboarding or main screen
 * and finishes the activity, while one main-thread Handler carries all delayed work and is pruned
 * or reposted in onPause, onResume and onDestroy.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.activity

import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.Md
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.threading.DatabaseExecutor
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData
import helpers.AppPreferences
import app.ui.PreferenceHelper
import hm.mod.update.up
import insets.InsetsListener as WindowInsetsHandler
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine
import app.dao.MissingVideoCleaner
import app.callbacks3.TaskFailureHandler as RemoteConfigFailureListener
import splash.RemoteConfigSuccessListener
import app.callbacks3.SplashTask as SplashRunnable
import app.callbacks3.TaskCompletionHandler as TaskResumeListener
import app.download.tasks.DownloadViewModel

class ActivitySplash : AppCompatActivity() {

    companion object {
        @JvmField var isSplashShown = false
        @JvmField var appConfig = ApplicationConfigData()
        /**
         * Each `by this::adConfigSlotN` alias delegates to a property reference, so reading or
         * writing splashOpenApp reads or writes adConfigSlot0 itself and the two names can never
         * hold different objects. Every line from slot 0 through slot 52 follows this same
         * pattern.
         */
        @JvmField var adConfigSlot0 = AdConfigData(); var splashOpenApp by this::adConfigSlot0
        @JvmField var adConfigSlot1 = AdConfigData(); var onResumeOpenApp by this::adConfigSlot1
        @JvmField var adConfigSlot2 = AdConfigData(); var languageDone by this::adConfigSlot2
        @JvmField var adConfigSlot3 = AdConfigData(); var onboardingDone by this::adConfigSlot3
        @JvmField var adConfigSlot4 = AdConfigData(); var suggestionDone by this::adConfigSlot4
        @JvmField var adConfigSlot5 = AdConfigData(); var homeOnBoardingContinue by this::adConfigSlot5
        @JvmField var adConfigSlot6 = AdConfigData(); var downloadCompletedPlayVideo by this::adConfigSlot6
        @JvmField var adConfigSlot7 = AdConfigData(); var homeFacebook by this::adConfigSlot7
        @JvmField var adConfigSlot8 = AdConfigData(); var homeInstagram by this::adConfigSlot8
        @JvmField var adConfigSlot9 = AdConfigData(); var homeWhatsApp by this::adConfigSlot9
        @JvmField var adConfigSlot10 = AdConfigData(); var homeCaptions by this::adConfigSlot10
        @JvmField var adConfigSlot11 = AdConfigData(); var homeBios by this::adConfigSlot11
        @JvmField var adConfigSlot12 = AdConfigData(); var homeHashTag by this::adConfigSlot12
        @JvmField var adConfigSlot13 = AdConfigData(); var homeDpGenerator by this::adConfigSlot13
        @JvmField var adConfigSlot14 = AdConfigData(); var whatsAppImageVideoDownloadInterstitialAd by this::adConfigSlot14
        @JvmField var adConfigSlot15 = AdConfigData(); var webViewInterstitialAd by this::adConfigSlot15
        @JvmField var adConfigSlot16 = AdConfigData(); var languageNativeAd by this::adConfigSlot16
        @JvmField var adConfigSlot17 = AdConfigData(); var onBoardingNativeAd by this::adConfigSlot17
        @JvmField var adConfigSlot18 = AdConfigData(); var onBoardingFullNativeAd by this::adConfigSlot18
        @JvmField var adConfigSlot19 = AdConfigData(); var userSuggestionNativeAd by this::adConfigSlot19
        @JvmField var adConfigSlot20 = AdConfigData(); var homeNativeAd by this::adConfigSlot20
        @JvmField var adConfigSlot21 = AdConfigData(); var homeExitNativeAd by this::adConfigSlot21
        @JvmField var adConfigSlot22 = AdConfigData(); var downloadsTabNativeAd by this::adConfigSlot22
        @JvmField var adConfigSlot23 = AdConfigData(); var videoToDownloadNativeAd by this::adConfigSlot23
        @JvmField var adConfigSlot24 = AdConfigData(); var videoToDownloadFbNativeAd by this::adConfigSlot24
        @JvmField var adConfigSlot25 = AdConfigData(); var videoToDownloadMultipleNativeAd by this::adConfigSlot25
        @JvmField var adConfigSlot26 = AdConfigData(); var whatsAppNativeAd by this::adConfigSlot26
        @JvmField var adConfigSlot27 = AdConfigData(); var facebookNativeAd by this::adConfigSlot27
        @JvmField var adConfigSlot28 = AdConfigData(); var instagramNativeAd by this::adConfigSlot28
        @JvmField var adConfigSlot29 = AdConfigData(); var twitterNativeAd by this::adConfigSlot29
        @JvmField var adConfigSlot30 = AdConfigData(); var privateVideoBannerAd by this::adConfigSlot30
        @JvmField var adConfigSlot31 = AdConfigData(); var videoLockBannerAd by this::adConfigSlot31
        @JvmField var adConfigSlot32 = AdConfigData(); var captionsNativeAd by this::adConfigSlot32
        @JvmField var adConfigSlot33 = AdConfigData(); var captionSubNativeAd by this::adConfigSlot33
        @JvmField var adConfigSlot34 = AdConfigData(); var captionShareNativeAd by this::adConfigSlot34
        @JvmField var adConfigSlot35 = AdConfigData(); var captionsInterstitialAd by this::adConfigSlot35
        @JvmField var adConfigSlot36 = AdConfigData(); var captionSubInterstitialAd by this::adConfigSlot36
        @JvmField var adConfigSlot37 = AdConfigData(); var biosNativeAd by this::adConfigSlot37
        @JvmField var adConfigSlot38 = AdConfigData(); var biosInterstitialAd by this::adConfigSlot38
        @JvmField var adConfigSlot39 = AdConfigData(); var bioSubNativeAd by this::adConfigSlot39
        @JvmField var adConfigSlot40 = AdConfigData(); var bioSubInterstitialAd by this::adConfigSlot40
        @JvmField var adConfigSlot41 = AdConfigData(); var bioShareEditNativeAd by this::adConfigSlot41
        @JvmField var adConfigSlot42 = AdConfigData(); var htBanner by this::adConfigSlot42
        @JvmField var adConfigSlot43 = AdConfigData(); var htDetailsBanner by this::adConfigSlot43
        @JvmField var adConfigSlot44 = AdConfigData(); var splashBanner by this::adConfigSlot44
        @JvmField var adConfigSlot45 = AdConfigData(); var htInterstitialAd by this::adConfigSlot45
        @JvmField var adConfigSlot46 = AdConfigData(); var htSubInterstitialAd by this::adConfigSlot46
        @JvmField var adConfigSlot47 = AdConfigData(); var htSubNativeAd by this::adConfigSlot47
        @JvmField var adConfigSlot48 = AdConfigData(); var dpGeneratorBanner by this::adConfigSlot48
        @JvmField var adConfigSlot49 = AdConfigData(); var dpCreatorBanner by this::adConfigSlot49
        @JvmField var adConfigSlot50 = AdConfigData(); var dpGeneratorDpClick by this::adConfigSlot50
        @JvmField var adConfigSlot51 = AdConfigData(); var dpCreatorSave by this::adConfigSlot51
        @JvmField var adConfigSlot52 = AdConfigData(); var dpShareNativeAd by this::adConfigSlot52
        @JvmField var adTimeoutMillis = 13000L
    }

    /**
     * Set once all required views are found in onCreate and nulled in onDestroy, which is why
     * navigateToNextScreen reaches it only through safe calls.
     */
    var binding: Md? = null
    val preferences: PreferenceHelper by lazy { PreferenceHelper(this) }
    /**
     * Returns the same lazily built instance as preferences, so both names share one
     * PreferenceHelper.
     */
    val prefs: PreferenceHelper get() = preferences
    /**
     * Checked and cleared in onDestroy, where its presence decides which analytics event is
     * logged.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var isAdLoading = false
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Bound to the main looper, so every posted splash step and check runs on the UI thread;
     * onDestroy clears all of its queued messages.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Clears timeoutPending before re-entering checkLanguageAndProceed, which sets the flag again
     * if it has to wait another round.
     */
    val timeoutRunnable = Runnable {
        timeoutPending = false
        checkLanguageAndProceed()
    }
    /**
     * Records that a timeoutRunnable post is outstanding, so onResume can repost a check that
     * onPause removed.
     */
    private var timeoutPending = false
    /**
     * Holds the Remote Config failure listener indirectly, so onDestroy can drop it and a failure
     * that arrives afterwards calls nothing.
     */
    private val remoteConfigFailureRef = AtomicReference<OnFailureListener?>()

    /**
     * Uses LazyThreadSafetyMode.NONE with no locking, so it relies on being first touched from the
     * main thread, as it is in onCreate.
     */
    val downloadViewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    /**
     * remoteConfig delegates to this Lazy, so both names refer to the single FirebaseRemoteConfig
     * instance, created on first access.
     */
    val remoteConfigClientLazy = lazy { FirebaseRemoteConfig.getInstance() }
    val remoteConfig: FirebaseRemoteConfig by remoteConfigClientLazy

    @JvmField var selectedLanguage: String = ""

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    // Suspends until the given task completes.
    suspend fun awaitTask(task: Task<*>): Any? = suspendCancellableCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST") (task as Task<Any?>).addOnCompleteListener(TaskResumeListener(0, continuation))
    }

    /**
     * Every required child view is checked before setContentView; only when all of them are
     * present does the method set up the screen and choose the remote config or offline path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of any framework setup for this activity.
        up.process(this)
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and not attached, so the root view comes back as-is for the
        // checks below.
        val view = layoutInflater.inflate(2131558449, null, false)
        // missingId is advanced before each lookup, so the exception at the end names the first
        // child that was absent.
        var missingId = 2131362311
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362311)
        if (frameLayout != null) {
            missingId = 2131362430
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362430) != null) {
                missingId = 2131362456
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362456) != null) {
                    val root = view as ConstraintLayout
                    missingId = 2131363112
                    val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131363112)
                    if (lottieView != null) {
                        missingId = 2131363300
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363300) != null) {
                            missingId = 2131363350
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363350) != null) {
                                missingId = 2131363387
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363387) != null) {
                                    binding = Md(root, frameLayout, root, lottieView, 12)
                                    setContentView(root)
                                    enableEdgeToEdge()
                                    val container = binding?.I as ConstraintLayout?
                                    ViewCompat.setOnApplyWindowInsetsListener(container!!, WindowInsetsHandler(27))

                                    // The flag is set only when MyApp.appOpenManager exists; with
                                    // a null manager this line does nothing.
                                    MyApp.appOpenManager?.isSplashAdShowing = true

                                    // This classification uses the older NetworkInfo type and
                                    // subtype, separate from the capability check made below.
                                    val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val activeNetworkInfo = cm.activeNetworkInfo
                                    // The classification becomes an analytics event name. "noNetwork"
                                    // covers both no active network and one that is not
                                    // connected. "otherNetwork" covers transports other than Wi-Fi or mobile,
                                    // and mobile subtypes not listed.
                                    val activeNetwork = if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                                        // Example: a connected mobile network with subtype
                                        // NETWORK_TYPE_HSPAP matches no Wi-Fi test, falls into the
                                        // mobile branch and yields "threeG".
                                        if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                                            "WIFI"
                                        } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                                            when (activeNetworkInfo.subtype) {
                                                TelephonyManager.NETWORK_TYPE_1xRTT,
                                                TelephonyManager.NETWORK_TYPE_CDMA,
                                                TelephonyManager.NETWORK_TYPE_EDGE,
                                                TelephonyManager.NETWORK_TYPE_GSM,
                                                TelephonyManager.NETWORK_TYPE_GPRS,
                                                TelephonyManager.NETWORK_TYPE_IDEN,
                                                -> "twoG"
                                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                                TelephonyManager.NETWORK_TYPE_EVDO_B,
                                                TelephonyManager.NETWORK_TYPE_EHRPD,
                                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                                TelephonyManager.NETWORK_TYPE_HSPA,
                                                TelephonyManager.NETWORK_TYPE_HSPAP,
                                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                                TelephonyManager.NETWORK_TYPE_UMTS,
                                                TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                                                -> "threeG"
                                                // LTE, IWLAN and the listed numeric subtype are
                                                // grouped together and reported as "fourG".
                                                TelephonyManager.NETWORK_TYPE_LTE,
                                                TelephonyManager.NETWORK_TYPE_IWLAN,
                                                19, // LTE carrier aggregation
                                                -> "fourG"
                                                TelephonyManager.NETWORK_TYPE_NR -> "fiveG"
                                                else -> "otherNetwork"
                                            }
                                        } else {
                                            "otherNetwork"
                                        }
                                    } else {
                                        "noNetwork"
                                    }
                                    // logConnectionEvent applies its own internet-capability
                                    // check, so this classification is sent only when that check
                                    // also passes.
                                    logConnectionEvent(activeNetwork, null)
                                    val repository = downloadViewModel.repository
                                    // Uses repository!!, so onCreate throws if the view model has
                                    // no repository at this point.
                                    DatabaseExecutor.execute(repository!!, MissingVideoCleaner(repository, 0))

                                    // hasInternet is false when there is no active network or when
                                    // its capabilities cannot be read.
                                    val cm1 = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val network = cm1.activeNetwork
                                    val capabilities = if (network != null) cm1.getNetworkCapabilities(network) else null
                                    val hasInternet =
                                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                                    // The return at the end of this branch stops the offline
                                    // SplashRunnable from also being posted.
                                    if (hasInternet) {
                                        // Fetch remote config without a minimum fetch interval
                                        val configSettings = FirebaseRemoteConfigSettings.Builder()
                                            .setMinimumFetchIntervalInSeconds(0).build()
                                        // A zero minimum interval means fetchAndActivate goes to
                                        // the server on every launch instead of reusing values
                                        // cached under the default throttling.
                                        remoteConfig.setConfigSettingsAsync(configSettings)
                                        // The failure lambda reads failureRef when the failure
                                        // happens rather than capturing the listener, so clearing
                                        // the reference in onDestroy disables it.
                                        val failureRef = remoteConfigFailureRef
                                        failureRef.set(RemoteConfigFailureListener(0, this))
                                        // The success listener is registered with this activity,
                                        // so the Task API removes it when the activity stops; the
                                        // failure listener has no such scope and relies on the
                                        // cleared reference instead.
                                        remoteConfig.fetchAndActivate()
                                            .addOnSuccessListener(this, RemoteConfigSuccessListener(0, this))
                                            .addOnFailureListener { e -> failureRef.get()?.onFailure(e) }
                                        logConnectionEvent("networkConnectedUser", null)
                                        return
                                    }
                                    // Without internet, splash step 4 runs after 3500 ms unless
                                    // onDestroy clears the handler first.
                                    handler.postDelayed(
                                        SplashRunnable(this, 4),
                                        3500
                                    )
                                    logConnectionEvent("noNetworkConnectedUser", null)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views was not found; getResourceName turns
        // missingId into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops every queued check and splash step from running on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        // Any remote config failure delivered after this point finds a null reference and is
        // ignored.
        remoteConfigFailureRef.set(null)

        // The bundle passed to the event is empty, and the event is sent only if
        // logConnectionEvent finds internet.
        if (appOpenAd != null) {
            logConnectionEvent("onAppDestroyAdLoad", Bundle())
            appOpenAd = null
        } else {
            logConnectionEvent("onAppDestroyAdNotLoad", Bundle())
        }

        binding = null

    }

    /**
     * timeoutPending is left set here, so onResume knows to repost the check.
     */
    override fun onPause() {
        handler.removeCallbacks(timeoutRunnable)
        super.onPause()
    }

    override fun onResume() {
        // Any check still pending from before the pause is posted again here.
        handler.removeCallbacks(timeoutRunnable)
        // The check is reposted with a fresh 1000 ms delay rather than the time that was left
        // before the pause.
        if (timeoutPending) handler.postDelayed(timeoutRunnable, 1000)
        super.onResume()
    }

    /**
     * The stored language is applied before super.onStart; "en" is used when the preference store
     * or the key is missing.
     */
    override fun onStart() {
        val languageToLoad = AppPreferences.sharedPreferences
            ?.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en") ?: "en"

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // Rereads the same key and writes it back, so the value stays unchanged when present and
        // "en" is stored when the key is absent.
        val currentLanguage =
            AppPreferences.sharedPreferences?.getString(
                "isLanguageWebBrowserHdVideoDownloaderApp",
                "en"
            ) ?: "en"

        AppPreferences.sharedPreferences?.edit()
            ?.putString("isLanguageWebBrowserHdVideoDownloaderApp", currentLanguage)?.apply()

        // These flags are reset to false on every start of the splash screen.
        preferences.putBoolean("selection", false)
        preferences.putBoolean("searchVideo", false)
        preferences.putBoolean("facebook", false)
        preferences.putBoolean("showPrivateFolder", false)
        // isWifi is reset unless isFirstTime is stored as true; a false value, a missing key or
        // null prefs all lead to the reset.
        if (preferences.prefs?.getBoolean("isFirstTime", false) != true) {
            preferences.putBoolean("isWifi", false)
        }
        // Every per-screen native ad counter from here on is reset to 0 in its own edit; when
        // sharedPreferences is null, all of these writes are skipped.
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeLanguageAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeHomeAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeExitHomeAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeOnBoardingAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeUserSuggestionAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeDownloadTabAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeVideoToDownloadAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeVideoToDownloadFbAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeVideoToDownloadMultipleAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeWhatsAppFragmentAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeFacebookFragmentAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeInstagramFragmentAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeTwitterFragmentAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeCaptionsAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeCaptionSubAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeCaptionShareAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeBiosAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeBioSubAdHdVideoDownloaderApp", 0)?.apply()
        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeBioShareEditAdHdVideoDownloaderApp", 0)?.apply()

        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeHashtagSubAdHdVideoDownloaderApp", 0)?.apply()

        AppPreferences.sharedPreferences?.edit()
            ?.putInt("nativeDpShareAdHdVideoDownloaderApp", 0)?.apply()

        // super.onStart runs only after the locale and all preference resets are in place.
        super.onStart()
    }

    fun checkLanguageAndProceed() {
        if (preferences.prefs?.getBoolean("appRestart", false) == true) {
            handler.postDelayed(
                SplashRunnable(this, 6),
                1000
            )
            // timeoutRunnable calls checkLanguageAndProceed again. While "appRestart" stays true,
            // this branch reposts itself every 1000 ms until the flag is cleared or
            // onDestroy removes the callback; a check removed in onPause is posted again in
            // onResume. The SplashRunnable is only removed in onDestroy.
            timeoutPending = true
            handler.postDelayed(timeoutRunnable, 1000)
            return
        }
        // A set taskRoot flag is cleared and the check retried after 1000 ms. Example: with
        // appRestart false, the first pass clears taskRoot, and the second pass finds it false and
        // continues to the language step.
        if (preferences.prefs?.getBoolean("taskRoot", false) == true) {

            preferences.putBoolean("taskRoot", false)
            timeoutPending = true
            handler.postDelayed(timeoutRunnable, 1000)

            return
        }

        // prefs!! throws if the helper has no SharedPreferences, and a null string result becomes
        // "null" through toString before lowercasing.
        val languageName =
            preferences.prefs!!.getString("selectedLanguage", "").toString().lowercase()
        // Matching uses contains on the lowercased name. Example: "Urdu" becomes "urdu" and maps
        // to "ur", while any name without these three words yields null.
        val languageCode = when {
            languageName.contains("arabic") -> "ar"
            languageName.contains("urdu") -> "ur"
            languageName.contains("persian") -> "fa"
            else -> null
        }

        // Only the three matched codes change the locale and the stored language key; any other
        // name leaves both as onStart set them.
        languageCode?.let { code ->
            val locale = Locale(code)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)

            AppPreferences.sharedPreferences?.edit()
                ?.putString("isLanguageWebBrowserHdVideoDownloaderApp", code)?.apply()
        }
        // Navigation happens whether or not a language code was applied.
        navigateToNextScreen()
    }

    /**
     * Gives the same screen routing under a second name.
     */
    fun goToNextActivity() = navigateToNextScreen()

    /**
     * Runs 1.5 s after the remote config is applied: asks for the notification permission where
     * the system requires it, then starts the splash ad step.
     */
    fun checkNotification() {
        // On API 33 and above without the permission, the system dialog is requested with request
        // code 1.
        if (android.os.Build.VERSION.SDK_INT >= 33 && checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        // Posted straight away, so the splash step runs without waiting for the user's answer to
        // the permission dialog.
        handler.post(SplashRunnable(this, 0))
    }

    fun navigateToNextScreen() {
        (binding?.J as LottieAnimationView?)?.cancelAnimation()
        (binding?.J as LottieAnimationView?)?.clearAnimation()
        // Safe when no timer was created, because the call is skipped on null.
        countDownTimer?.cancel()
        // Both flags default to true. Example: on a first install with neither key stored, the
        // user goes to ActivityLanguage; once the language flag is false, a missing onboarding key
        // still leads to ActivityOnBoarding.
        if (AppPreferences.sharedPreferences
                ?.getBoolean("isLanguageScreenHdVideoDownloaderApp", true) ?: true
        ) {
            startActivity(Intent(this, ActivityLanguage::class.java))
        } else {
            if (AppPreferences.sharedPreferences
                    ?.getBoolean("isOnBoardingScreenHdVideoDownloaderApp", true) ?: true
            ) {
                startActivity(Intent(this, ActivityOnBoarding::class.java))
            } else {
                val mainIntent = Intent(this, MainActivity::class.java)
                startActivity(mainIntent)
            }
        }
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()

    }

    /**
     * The first argument is used as the analytics event name, and the event is logged only when
     * the active network reports internet capability.
     */
    fun logConnectionEvent(activeNetwork: String, b: Bundle?) {

        var isConnected = false
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = cm.activeNetwork
        if (nw != null) {
            val nc = cm.getNetworkCapabilities(nw)
            if (nc != null) {
                isConnected = nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        if (isConnected) {
            // Events are sent only while the stored version is below 58. Example: with no stored
            // value the default of 45 applies and the event is logged, while a stored 58 or above
            // suppresses it.
            val version = AppPreferences.sharedPreferences
                ?.getInt("appVersionWebBrowserHdVideoDownloaderApp", 45) ?: 45
            if (version < 58) {
                analytics.logEvent(activeNetwork, b)
            }
        }

    }

    /**
     * The empty body without a super call makes Back do nothing while the splash screen is shown.
     */
    override fun onBackPressed() {

    }

}
