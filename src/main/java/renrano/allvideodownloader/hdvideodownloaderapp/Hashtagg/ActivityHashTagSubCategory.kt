/*
 * Builds the hashtag subcategory screen. It runs the shared ad-unit scan for
 * banner_hastag_subcategory, with counter SubCategoryHTBannerFrequency. Next it reads an id and
 * title from the Intent, creates or reuses the Retrofit service in ApiClientHolder, and obtains a
 * HashTagViewModel through ViewModelFactory. The hashTags and loadState streams are observed with
 * CallbackObserver code 1 and SubCategoryObserver codes 0 and 1 before getHashTag is enqueued, and
 * HashTagFetchCallback delivers the reply to the ViewModel. Back handling uses
 * SubCategoryClickListener code 2 and BackPressHandler code 3.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.Hashtagg

import network.RetrofitBuilder

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.b_2
import com.google.android.gms.internal.measurement.O1_2

import listeners.CallbackObserver
import listeners.SubCategoryAdListener
import listeners.SubCategoryClickListener
import listeners.SubCategoryListener
import listeners.SubCategoryObserver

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
 * Implementing SubCategoryListener lets the activity be passed where that listener type is
 * expected.
 */
class ActivityHashTagSubCategory : BaseActivity(), SubCategoryListener {
    /**
     * Holds the id extra read in onCreate. It is null if the extra is missing.
     */
    var hashTagId: String? = null
    var titleText: AppCompatTextView? = null
    var headerImage: AppCompatImageView? = null
    var backButton: AppCompatImageView? = null
    var loadingBar: ProgressBar? = null
    var subCategoryList: RecyclerView? = null
    var adView: BannerAdView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hash_tag_sub_category)
        titleText = findViewById(R.id.tag_name_txtv)
        headerImage = findViewById(R.id.headerImage)
        backButton = findViewById(R.id.imageBack)
        loadingBar = findViewById(R.id.loading)
        subCategoryList = findViewById(R.id.sub_category_recyclerview)
        // Turning ads off app-wide hides the placeholder and skips the unit scan.
        if(!AllVideoApplication.isAppShowAds()){
            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
        }else {
            for (i in ActivitySplashScreen.adUnits.indices) {
                // The literal must match the configured unit name exactly as written,
                // banner_hastag_subcategory. Every matching entry runs its branch.
                if (ActivitySplashScreen.adUnits[i].adsName == "banner_hastag_subcategory") {
                    if (ActivitySplashScreen.adUnits[i].enableAds) {
                        // The banner is shown until the stored show count reaches the configured frequency
                        if (ActivitySplashScreen.adUnits[i].frequency.toInt() > AllVideoApplication.preferences.getInt(
                                "SubCategoryHTBannerFrequency",
                                1
                            )
                        ) {
                            // frequency must be numeric, or toInt throws. An unrecognized
                            // publishers value keeps the placeholder visible and leaves the
                            // counter alone.
                            if (ActivitySplashScreen.adUnits[i].publishers == "ad_unit") {
                                // The bundled banner_home_footer id is used when the unit has no
                                // idAds.
                                val banarAdUnit =
                                    ActivitySplashScreen.adUnits[i].idAds ?: getString(R.string.banner_home_footer)
                                // adfailed must be non-null here, or !! throws.
                                // SubCategoryAdListener receives it.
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
                                // Density turns pixels into dp. For example, 1440 px at density
                                // 3.5 gives 411.4, which is truncated to 411.
                                val adWidth = (adWidthPixels / density).toInt()
                                adView!!.adSize = AdSize.forWidth(this, adWidth)
                                val adRequest = AdRequest()
                                adView!!.loadAd(AdRequest2(adRequest))
                                adView!!.adListener = SubCategoryAdListener(adfailed, this)
                                findViewById<View>(R.id.crossAdBanner).visibility = View.GONE
                                // The synchronous commit makes each shown banner count toward the
                                // frequency limit on the next visit.
                                AllVideoApplication.preferencesEditor.putInt(
                                    "SubCategoryHTBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("SubCategoryHTBannerFrequency", 1) + 1)
                                ).commit()
                            } else if (ActivitySplashScreen.adUnits[i].publishers == "cross_promotion") {
                                // The cross-promotion path shows crossAdBanner and hides
                                // adContainer, so only one banner area is visible.
                                findViewById<View>(R.id.crossAdBanner).visibility = View.VISIBLE
                                findViewById<View>(R.id.adContainer).visibility = View.GONE
                                b_2.b(this).c(this)
                                    .o(ActivitySplashScreen.bannerAd.getAdMedia()).F(
                                        findViewById<View>(R.id.crossAdBannerImage) as AppCompatImageView
                                    )
                                // Code 0 is for the promo image and code 1 for its close control,
                                // both handled by SubCategoryClickListener.
                                findViewById<View>(R.id.crossAdBannerImage).setOnClickListener(
                                    SubCategoryClickListener(this, 0)
                                )
                                findViewById<View>(R.id.crossAdBannerClose).setOnClickListener(
                                    SubCategoryClickListener(this, 1)
                                )
                                AllVideoApplication.preferencesEditor.putInt(
                                    "SubCategoryHTBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("SubCategoryHTBannerFrequency", 1) + 1)
                                ).commit()
                            }
                        } else {
                            // Worked example with frequency "2": the first visit passes (2 > 1)
                            // and raises the counter to 2. From then on 2 > 2 fails and this
                            // branch hides the placeholder.
                            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                        }
                    } else {
                        // A disabled unit hides the placeholder without changing the counter.
                        findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                    }
                }

            }
        }


        // The ?. calls on intent leave both values null when no Intent data is present.
        hashTagId = intent?.getStringExtra("id")
        titleText?.text = intent?.getStringExtra("title")

        // The API client is created once and shared
        if (ApiClientHolder.retrofitService == null) {
            val builder: RetrofitBuilder = RetrofitBuilder()
            builder.baseUrl("https://hashtags.example/api/")
            builder.client(ClientFactory.create())
            ApiClientHolder.retrofitService = builder.build().create(RetrofitService::class.java)
        }
        // Safe to unwrap, because the guarded block above fills the holder whenever it is empty.
        val retrofitService = ApiClientHolder.retrofitService!!
        val provider = O1_2()
        provider.E = retrofitService
        // Kept in a local variable. Only the observers registered next and the fetch callback use
        // it afterwards.
        val hashTagViewModel =
            ModelProvider(this, ViewModelFactory(provider)).get(HashTagViewModel::class.java)
        // Attached before the request is enqueued, with SubCategoryObserver code 0 for hashTags
        // and code 1 for loadState. CallbackObserver code 1 wraps both.
        hashTagViewModel.hashTags.d(this, CallbackObserver(1, SubCategoryObserver(this, 0)))
        hashTagViewModel.loadState.d(this, CallbackObserver(1, SubCategoryObserver(this, 1)))
        (hashTagViewModel.repository.E as RetrofitService).getHashTag().enqueue(HashTagFetchCallback(hashTagViewModel, 1))
        // Code 2 marks the back arrow. BackPressHandler code 3 ties the system back action to this
        // screen.
        backButton?.setOnClickListener(SubCategoryClickListener(this, 2))
        backPressDispatcher().addCallback(this, BackPressHandler(this, 3))
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
