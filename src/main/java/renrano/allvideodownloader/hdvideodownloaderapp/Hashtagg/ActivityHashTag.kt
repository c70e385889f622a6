/*
 * Builds the hashtag list screen. It first decides whether to show an adaptive banner, a
 * cross-promotion image or nothing, using the ad units loaded by ActivitySplashScreen and a show
 * counter kept in shared preferences. It then creates or reuses the Retrofit service in
 * ApiClientHolder and passes it through ViewModelFactory into a HashTagViewModel. The activity
 * observes that ViewModel's hashTags and loadState before a getHashTag request is enqueued, and
 * HashTagFetchCallback passes the reply back into the ViewModel. Each listener class gets this
 * activity plus a numeric code, and one class serves several views by using a different code for
 * each.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.Hashtagg

import network.RetrofitBuilder

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.b_2
import com.google.android.gms.internal.measurement.O1_2

import listeners.CallbackObserver
import listeners.HashTagAdFailedListener
import listeners.HashTagClickListener
import listeners.HashTagListener
import listeners.HashTagObserver

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.Ad_Model.RetrofitService
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication

import base.BaseActivity
import base.ModelProvider

import callbacks.BackPressHandler

import http.ClientFactory

import ads.AdRequest
import ads.AdRequest2
import ads.AdSize
import ads.BannerAdView

import viewmodel.HashTagFetchCallback
import viewmodel.HashTagViewModel

import api.ApiClientHolder

import factory.ViewModelFactory

/**
 * Implementing HashTagListener lets this activity be passed where that callback type is expected.
 * The view fields stay null until onCreate assigns them.
 */
class ActivityHashTag : BaseActivity(), HashTagListener{
    /**
     * Assigned in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var hashTagViewModel: HashTagViewModel
    /**
     * Set only on the ad_unit path. On every other path it stays null.
     */
    var adView: BannerAdView? = null
    var headerImage: AppCompatImageView? = null
    var backButton: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var hashTagList: RecyclerView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hash_tag)
        headerImage = findViewById(R.id.headerImage)
        backButton = findViewById(R.id.imageBack)
        loadingBar = findViewById(R.id.loading)
        hashTagList = findViewById(R.id.hashtag_recyclerview)
        // When ads are off app-wide, only the placeholder is hidden and the ad-unit scan is
        // skipped entirely.
        if(!AllVideoApplication.isAppShowAds()){
            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
        }else {
            // Every configured unit is checked, but only entries named banner_hashtag_home act. If
            // several share that name, each one runs its branch and bumps the counter.
            for (i in ActivitySplashScreen.adUnits.indices) {
                if (ActivitySplashScreen.adUnits[i].adsName == "banner_hashtag_home") {
                    if (ActivitySplashScreen.adUnits[i].enableAds) {
                        // The banner is shown until the stored show count reaches the configured frequency
                        if (ActivitySplashScreen.adUnits[i].frequency.toInt() > AllVideoApplication.preferences.getInt(
                                "HomeHashTagBannerFrequency",
                                1
                            )
                        ) {
                            // publishers picks the banner source. Any value other than ad_unit or
                            // cross_promotion leaves the placeholder visible and the counter
                            // unchanged. frequency must parse as an Int, or toInt throws
                            // NumberFormatException.
                            if (ActivitySplashScreen.adUnits[i].publishers == "ad_unit") {
                                // If the unit has no id, the bundled banner_home_footer string is
                                // used instead.
                                val banarAdUnit =
                                    ActivitySplashScreen.adUnits[i].idAds ?: getString(R.string.banner_home_footer)
                                // The unit must carry adfailed, or !! throws. The value is handed
                                // to the failure listener below.
                                val adfailed = ActivitySplashScreen.adUnits[i].adfailed!!
                                adView = BannerAdView(this)
                                adView!!.setAdUnitId(banarAdUnit)
                                val adContainer = findViewById<FrameLayout>(R.id.adContainer)
                                adContainer.addView(adView)
                                val display = windowManager.defaultDisplay
                                val outMetrics = DisplayMetrics()
                                display.getMetrics(outMetrics)
                                val density = outMetrics.density
                                val adWidthPixels = outMetrics.widthPixels.toFloat()
                                // The width is converted to dp. For example, a 1080-pixel display
                                // at density 2.75 gives 1080 / 2.75 = 392.7, which toInt truncates
                                // to 392.
                                val adWidth = (adWidthPixels / density).toInt()
                                adView!!.adSize = AdSize.forWidth(this, adWidth)
                                val adRequest = AdRequest()
                                adView!!.loadAd(AdRequest2(adRequest))
                                adView!!.adListener = HashTagAdFailedListener(adfailed, this)
                                findViewById<View>(R.id.crossAdBanner).visibility = View.GONE
                                // The counter goes up once per banner setup. commit writes
                                // synchronously, so the next visit reads the new value.
                                AllVideoApplication.preferencesEditor.putInt(
                                    "HomeHashTagBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("HomeHashTagBannerFrequency", 1) + 1)
                                ).commit()
                            } else if (ActivitySplashScreen.adUnits[i].publishers == "cross_promotion") {
                                // Cross-promotion swaps the containers: crossAdBanner is shown and
                                // adContainer is hidden.
                                findViewById<View>(R.id.crossAdBanner).visibility = View.VISIBLE
                                findViewById<View>(R.id.adContainer).visibility = View.GONE
                                // ActivitySplashScreen.bannerAd's media goes through the b_2 call
                                // chain, with crossAdBannerImage as the target.
                                b_2.b(this).c(this)
                                    .o(ActivitySplashScreen.bannerAd.getAdMedia()).F(
                                        findViewById<View>(R.id.crossAdBannerImage) as AppCompatImageView
                                    )
                                // Code 0 goes to the image and code 1 to the close button, so one
                                // listener class handles both.
                                findViewById<View>(R.id.crossAdBannerImage).setOnClickListener(
                                    HashTagClickListener(this, 0)
                                )
                                findViewById<View>(R.id.crossAdBannerClose).setOnClickListener(
                                    HashTagClickListener(this, 1)
                                )
                                AllVideoApplication.preferencesEditor.putInt(
                                    "HomeHashTagBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("HomeHashTagBannerFrequency", 1) + 1)
                                ).commit()
                            }
                        } else {
                            // Worked example with frequency "3": the counter starts at 1, so
                            // visits one and two pass (3 > 1, 3 > 2). After the counter reaches 3,
                            // this branch hides the placeholder.
                            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                        }
                    } else {
                        findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                    }
                }

            }
        }

        // The API client is created once and shared
        if (ApiClientHolder.retrofitService == null) {
            val builder: RetrofitBuilder = RetrofitBuilder()
            builder.baseUrl("https://hashtags.example/api/")
            builder.client(ClientFactory.create())
            ApiClientHolder.retrofitService = builder.build().create(RetrofitService::class.java)
        }
        // Safe to unwrap here, because the block above fills the holder whenever it is null.
        val retrofitService = ApiClientHolder.retrofitService!!
        val provider = O1_2()
        provider.E = retrofitService
        // ModelProvider is scoped to this activity and builds the model through the factory that
        // holds the service.
        hashTagViewModel = ModelProvider(this, ViewModelFactory(provider)).get(HashTagViewModel::class.java)
        // The observers are attached before the request is enqueued, with codes 0 for hashTags and
        // 1 for loadState. The ?. calls skip attaching if either stream is null.
        hashTagViewModel.hashTags?.d(this, CallbackObserver(0, HashTagObserver(this, 0)))
        hashTagViewModel.loadState?.d(this, CallbackObserver(0, HashTagObserver(this, 1)))
        (hashTagViewModel.repository.E as RetrofitService).getHashTag().enqueue(HashTagFetchCallback(hashTagViewModel, 1))
        // Code 2 marks the back arrow. The dispatcher callback below uses BackPressHandler code 1
        // for the system back action.
        backButton?.setOnClickListener(HashTagClickListener(this, 2))
        backPressDispatcher().addCallback(this, BackPressHandler(this, 1))
    }
}
