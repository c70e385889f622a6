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
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import database.DatabaseExecutor
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.AdConfigData
import renrano.allvideodownloader.hdvideodownloaderapp.model.adsModel.ApplicationConfigData
import helpers.AppPreferences
import app.ui.PreferenceHelper
import hm.mod.update.up
import insets.WindowInsetsHandler
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import app.dao.MissingVideoCleaner
import splash.RemoteConfigFailureListener
import splash.RemoteConfigSuccessListener
import splash.SplashRunnable
import splash.TaskResumeListener
import app.download.tasks.DownloadViewModel

class ActivitySplash : AppCompatActivity() {

    companion object {
        /**
         * These companion fields are process-wide and outlive this activity, so values set here
         * stay visible to every later screen.
         */
        @JvmField var isConfigLoaded = false
        @JvmField var applicationConfig = ApplicationConfigData()
        @JvmField var adConfig1 = AdConfigData()
        @JvmField var adConfig2 = AdConfigData()
        @JvmField var adConfig3 = AdConfigData()
        @JvmField var adConfig4 = AdConfigData()
        @JvmField var adConfig5 = AdConfigData()
        @JvmField var adConfig6 = AdConfigData()
        @JvmField var adConfig7 = AdConfigData()
        @JvmField var adConfig8 = AdConfigData()
        @JvmField var adConfig9 = AdConfigData()
        @JvmField var adConfig10 = AdConfigData()
        @JvmField var adConfig11 = AdConfigData()
        @JvmField var adConfig12 = AdConfigData()
        @JvmField var adConfig13 = AdConfigData()
        @JvmField var adConfig14 = AdConfigData()
        @JvmField var adConfig15 = AdConfigData()
        @JvmField var adConfig16 = AdConfigData()
        @JvmField var adConfig17 = AdConfigData()
        @JvmField var adConfig18 = AdConfigData()
        @JvmField var adConfig19 = AdConfigData()
        @JvmField var adConfig20 = AdConfigData()
        @JvmField var adConfig21 = AdConfigData()
        @JvmField var adConfig22 = AdConfigData()
        @JvmField var adConfig23 = AdConfigData()
        @JvmField var adConfig24 = AdConfigData()
        @JvmField var adConfig25 = AdConfigData()
        @JvmField var adConfig26 = AdConfigData()
        @JvmField var adConfig27 = AdConfigData()
        @JvmField var adConfig28 = AdConfigData()
        @JvmField var adConfig29 = AdConfigData()
        @JvmField var adConfig30 = AdConfigData()
        @JvmField var adConfig31 = AdConfigData()
        @JvmField var adConfig32 = AdConfigData()
        @JvmField var adConfig33 = AdConfigData()
        @JvmField var adConfig34 = AdConfigData()
        @JvmField var adConfig35 = AdConfigData()
        @JvmField var adConfig36 = AdConfigData()
        @JvmField var adConfig37 = AdConfigData()
        @JvmField var adConfig38 = AdConfigData()
        @JvmField var adConfig39 = AdConfigData()
        @JvmField var adConfig40 = AdConfigData()
        @JvmField var adConfig41 = AdConfigData()
        @JvmField var adConfig42 = AdConfigData()
        @JvmField var adConfig43 = AdConfigData()
        @JvmField var adConfig44 = AdConfigData()
        @JvmField var adConfig45 = AdConfigData()
        @JvmField var adConfig46 = AdConfigData()
        @JvmField var adConfig47 = AdConfigData()
        @JvmField var adConfig48 = AdConfigData()
        @JvmField var adConfig49 = AdConfigData()
        @JvmField var adConfig50 = AdConfigData()
        @JvmField var adConfig51 = AdConfigData()
        @JvmField var adConfig52 = AdConfigData()
        @JvmField var adConfig53 = AdConfigData()
        @JvmField var adLoadTimeout = 13000L
    }

    var binding: Md? = null
    val preferences: PreferenceHelper by lazy { PreferenceHelper() }
    var appOpenAd: AppOpenAd? = null
    var isAdLoading = false
    var countDownTimer: CountDownTimer? = null
    var interstitialAd: InterstitialAd? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Re-entering checkLanguageAndProceed from here can post this same runnable again.
     */
    val timeoutRunnable = Runnable {
        checkLanguageAndProceed()
    }

    val downloadViewModel: DownloadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    var selectedLanguage: String = ""

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    // Suspends until the given task completes.
    suspend fun awaitTask(task: Task<*>): Any? = suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(TaskResumeListener(0, continuation))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558449, null, false)
        // Set to the id about to be looked up, so a failure at any level reports the first view
        // that was not found.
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

                                    MyApp.appOpenManager?.isSplashAdShowing = true

                                    val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val activeNetworkInfo = cm.activeNetworkInfo
                                    // The classification becomes an analytics event name. "no
                                    // network" covers both no active network and one that is not
                                    // connected. "?" covers transports other than Wi-Fi or mobile,
                                    // and mobile subtypes not listed.
                                    val activeNetwork = if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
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
                                                TelephonyManager.NETWORK_TYPE_LTE,
                                                TelephonyManager.NETWORK_TYPE_IWLAN,
                                                19, // LTE carrier aggregation
                                                -> "fourG"
                                                TelephonyManager.NETWORK_TYPE_NR -> "fiveG"
                                                else -> "?"
                                            }
                                        } else {
                                            "?"
                                        }
                                    } else {
                                        "no network"
                                    }
                                    // The first event is logged before the database cleanup and
                                    // the remote-config fetch start.
                                    logConnectionEvent(activeNetwork, null)
                                    val repository = downloadViewModel.repository
                                    // Throws if the view model has no repository. The cleaner runs
                                    // on the database executor, not on the main thread.
                                    DatabaseExecutor.execute(repository!!, MissingVideoCleaner(repository, 0))

                                    val cm1 = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val network = cm1.activeNetwork
                                    val capabilities = if (network != null) cm1.getNetworkCapabilities(network) else null
                                    val hasInternet =
                                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                                    if (hasInternet) {
                                        // Fetch remote config without a minimum fetch interval
                                        val configSettings = FirebaseRemoteConfigSettings.Builder()
                                            .setMinimumFetchIntervalInSeconds(0).build()
                                        remoteConfig.setConfigSettingsAsync(configSettings)
                                        remoteConfig.fetchAndActivate()
                                            .addOnSuccessListener(this, RemoteConfigSuccessListener(0, this))
                                            .addOnFailureListener(RemoteConfigFailureListener(0, this))
                                        logConnectionEvent("networkConnectedUser", null)
                                        // With internet, moving on is left to the remote-config
                                        // success and failure listeners. The delayed runnable
                                        // below is scheduled only on the offline path.
                                        return
                                    }
                                    // Offline, the splash always waits a fixed 3500 ms before the
                                    // runnable continues.
                                    Handler(
                                        Looper.getMainLooper()
                                    ).postDelayed(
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
        // Only reached when one of the nested lookups returned null. missingId names that view
        // because each step sets it just before its own lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a queued check from running checkLanguageAndProceed on a destroyed activity.
        handler.removeCallbacks(timeoutRunnable)

        // The event records whether an app-open ad was still held when the splash was destroyed.
        if (appOpenAd != null) {
            logConnectionEvent("onAppDestroyAdLoad", Bundle())
            appOpenAd = null
        } else {
            logConnectionEvent("onAppDestroyAdNotLoad", Bundle())
        }

        // Once this is null, the animation calls in navigateToNextScreen become no-ops.
        binding = null

    }

    override fun onPause() {
        // Removing the callback here means a pending check never fires while the activity is
        // paused.
        handler.removeCallbacks(timeoutRunnable)
        super.onPause()
    }

    override fun onResume() {
        // Any check posted before resume is dropped, so it only runs if something posts it again
        // after this point.
        handler.removeCallbacks(timeoutRunnable)
        super.onResume()
    }

    override fun onStart() {
        // This runs before super.onStart so resources use the stored language before the UI
        // starts. "en" is used when the key is missing or preferences are null.
        val languageToLoad = AppPreferences.sharedPreferences
            ?.getString("isLanguageWebBrowserHdVideoDownloaderApp", "en") ?: "en"

        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)

        val currentLanguage =
            AppPreferences.sharedPreferences?.getString(
                "isLanguageWebBrowserHdVideoDownloaderApp",
                "en"
            ) ?: "en"

        AppPreferences.sharedPreferences?.edit()
            ?.putString("isLanguageWebBrowserHdVideoDownloaderApp", currentLanguage)?.apply()

        // These flags are reset on every start, not only on first launch.
        preferences.putBoolean("selection", false)
        preferences.putBoolean("searchVideo", false)
        preferences.putBoolean("facebook", false)
        preferences.putBoolean("showPrivateFolder", false)
        // "isWifi" is reset unless "isFirstTime" is explicitly true. A missing key or null prefs
        // also resets it.
        if (preferences.prefs?.getBoolean("isFirstTime", false) != true) {
            preferences.putBoolean("isWifi", false)
        }
        // Every native-ad counter is reset to 0 each time the splash starts.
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

        super.onStart()
    }

    fun checkLanguageAndProceed() {
        if (preferences.prefs?.getBoolean("appRestart", false) == true) {
            Handler(
                Looper.getMainLooper()
            ).postDelayed(
                SplashRunnable(this, 6),
                1000
            )
            // timeoutRunnable calls checkLanguageAndProceed again. While "appRestart" stays true,
            // this branch reposts itself every 1000 ms until the flag is cleared or
            // onPause/onResume/onDestroy removes the callback. The SplashRunnable is posted on a
            // separate Handler, so those removals do not cancel it.
            handler.postDelayed(timeoutRunnable, 1000)
            return
        }
        // "taskRoot" is used up here: it is cleared, then the check runs again 1000 ms later and
        // goes on to the language step unless "appRestart" is set.
        if (preferences.prefs?.getBoolean("taskRoot", false) == true) {

            preferences.putBoolean("taskRoot", false)
            handler.postDelayed(timeoutRunnable, 1000)

            return
        }

        // Throws if prefs is null. The stored name is lowercased and matched by substring. For
        // example, "Arabic" becomes "arabic" and maps to "ar". Any other language keeps the locale
        // already applied in onStart.
        val languageName =
            preferences.prefs!!.getString("selectedLanguage", "").toString().lowercase()
        val languageCode = when {
            languageName.contains("arabic") -> "ar"
            languageName.contains("urdu") -> "ur"
            languageName.contains("persian") -> "fa"
            else -> null
        }

        languageCode?.let { code ->
            val locale = Locale(code)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            resources.updateConfiguration(config, resources.displayMetrics)

            // Persisting the code means the next onStart applies this locale before the screen is
            // shown.
            AppPreferences.sharedPreferences?.edit()
                ?.putString("isLanguageWebBrowserHdVideoDownloaderApp", code)?.apply()
        }
        navigateToNextScreen()
    }

    /**
     * The animation and countdown are stopped before leaving, so neither keeps running after
     * finish.
     */
    fun navigateToNextScreen() {
        (binding?.J as LottieAnimationView?)?.a()
        (binding?.J as LottieAnimationView?)?.clearAnimation()
        countDownTimer?.cancel()
        // Both flags default to true. A fresh install, or a missing preferences object, therefore
        // goes to the language screen first, then onboarding, and only then to MainActivity.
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
     * The event is named by the first argument and is sent only when the active network reports
     * internet capability and the stored version is below 58. The default of 45 means a missing
     * value still logs. Events logged on the offline branch of onCreate are normally dropped,
     * because the same capability check has just failed there.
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
            val version = AppPreferences.sharedPreferences
                ?.getInt("appVersionWebBrowserHdVideoDownloaderApp", 45) ?: 45
            if (version < 58) {
                analytics.logEvent(activeNetwork, b)
            }
        }

    }

    /**
     * super is not called, so Back does nothing and the splash cannot be dismissed while it waits.
     */
    override fun onBackPressed() {

    }

}
