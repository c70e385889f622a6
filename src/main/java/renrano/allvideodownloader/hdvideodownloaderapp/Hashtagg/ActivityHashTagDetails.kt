/*
 * Shows one hashtag group that arrives through Intent extras. tag_name becomes the title, and
 * tag_name_detail supplies both the body text and a count of its '#' characters. Before that, it
 * runs the same ad-unit scan as the list screens, for the unit banner_hashtag_details with its own
 * counter HashTagBannerFrequency. The follow, share, copy and download texts share one a_2
 * instance through DetailsCopyListener and are told apart by codes 0 to 3. Back navigation goes
 * through DetailsClickListener code 2 and BackPressHandler code 2.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.Hashtagg

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.b_2
import com.twitter.sdk.android.core.internal.oauth.a_2

import listeners.DetailsAdListener
import listeners.DetailsClickListener
import listeners.DetailsCopyListener

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication

import base.BaseActivity

import callbacks.BackPressHandler

import ads.AdRequest
import ads.AdRequest2
import ads.AdSize
import ads.BannerAdView

/**
 * Every view field is nullable and filled in onCreate. Most later calls use ?. so a missing view
 * is skipped.
 */
class ActivityHashTagDetails : BaseActivity() {
    var tagNameText: AppCompatTextView? = null
    var shareText: AppCompatTextView? = null
    var tagNameDetailText: AppCompatTextView? = null
    var copyText: AppCompatTextView? = null
    var downloadText: AppCompatTextView? = null
    var postCountText: AppCompatTextView? = null
    var followText: AppCompatTextView? = null
    var backImage: AppCompatImageView? = null
    var adView: BannerAdView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hash_tag_details)

        tagNameText = findViewById(R.id.tag_name_txtv)
        backImage = findViewById(R.id.imageBack)
        followText = findViewById(R.id.tagFollow)
        tagNameDetailText = findViewById(R.id.tagNameDetailTextView)
        shareText = findViewById(R.id.share_txt)
        copyText = findViewById(R.id.copy_tegs)
        downloadText = findViewById(R.id.download_txt)
        postCountText = findViewById(R.id.tag_name_post_txt)
        // When ads are disabled, the placeholder is hidden and no ad unit is examined.
        if(!AllVideoApplication.isAppShowAds()){
            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
        }else {
            for (i in ActivitySplashScreen.adUnits.indices) {
                // Only units named banner_hashtag_details take part. Duplicates would each run and
                // each increment the counter.
                if (ActivitySplashScreen.adUnits[i].adsName == "banner_hashtag_details") {
                    if (ActivitySplashScreen.adUnits[i].enableAds) {
                        // The banner is shown until the stored show count reaches the configured frequency
                        if (ActivitySplashScreen.adUnits[i].frequency.toInt() > AllVideoApplication.preferences.getInt(
                                "HashTagBannerFrequency",
                                1
                            )
                        ) {
                            // A publishers value that matches neither branch leaves the
                            // placeholder visible and does not touch the counter.
                            if (ActivitySplashScreen.adUnits[i].publishers == "ad_unit") {
                                val banarAdUnit =
                                    ActivitySplashScreen.adUnits[i].idAds ?: getString(R.string.banner_home_footer)
                                // adfailed must be present, or !! throws. DetailsAdListener
                                // receives it together with this activity.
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
                                // Example: with widthPixels 720 and density 2.0, the banner width
                                // is 360 dp.
                                val adWidth = (adWidthPixels / density).toInt()
                                adView!!.adSize = AdSize.forWidth(this, adWidth)
                                val adRequest = AdRequest()
                                adView!!.loadAd(AdRequest2(adRequest))
                                adView!!.adListener = DetailsAdListener(adfailed, this)
                                findViewById<View>(R.id.crossAdBanner).visibility = View.GONE
                                // commit persists the increment synchronously, so reopening the
                                // screen sees the updated count.
                                AllVideoApplication.preferencesEditor.putInt(
                                    "HashTagBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("HashTagBannerFrequency", 1) + 1)
                                ).commit()
                            } else if (ActivitySplashScreen.adUnits[i].publishers == "cross_promotion") {
                                // Cross-promotion shows crossAdBanner and hides the network banner
                                // container.
                                findViewById<View>(R.id.crossAdBanner).visibility = View.VISIBLE
                                findViewById<View>(R.id.adContainer).visibility = View.GONE
                                b_2.b(this).c(this)
                                    .o(ActivitySplashScreen.bannerAd.getAdMedia()).F(
                                        findViewById<View>(R.id.crossAdBannerImage) as AppCompatImageView
                                    )
                                // DetailsClickListener code 0 is for the promo image and code 1
                                // for its close button.
                                findViewById<View>(R.id.crossAdBannerImage).setOnClickListener(
                                    DetailsClickListener(this, 0)
                                )
                                findViewById<View>(R.id.crossAdBannerClose).setOnClickListener(
                                    DetailsClickListener(this, 1)
                                )
                                AllVideoApplication.preferencesEditor.putInt(
                                    "HashTagBannerFrequency",
                                    (AllVideoApplication.preferences.getInt("HashTagBannerFrequency", 1) + 1)
                                ).commit()
                            }
                        } else {
                            // Worked example with frequency "1": the default counter is 1 and 1 >
                            // 1 is false, so the banner never shows and the placeholder is hidden
                            // immediately.
                            findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                        }
                    } else {
                        findViewById<View>(R.id.nativeExitPlaceholder).visibility = View.GONE
                    }
                }

            }
        }

        // If the extra is absent, the title gets null, which a TextView shows as empty.
        tagNameText?.text = intent?.getStringExtra("tag_name")


        // One a_2 instance, built with argument 1, is shared by all four action listeners below.
        val copyHelper = a_2(1)

        // Number of hashtags in the detail text
        postCountText?.text = getString(R.string.postdays, intent.getStringExtra("tag_name_detail").filter { it == '#' }.length.toString())

        // The count above includes only '#' characters. For example, "#travel #beach #sun" gives
        // "3", which is formatted into R.string.postdays. This line shows the same extra in full.
        tagNameDetailText!!.text = intent.getStringExtra("tag_name_detail")

        backImage?.setOnClickListener(DetailsClickListener(this, 2))
        // Codes map the views: follow is 0, share is 1, copy is 2 and download is 3.
        followText?.setOnClickListener(DetailsCopyListener(copyHelper, this, 0))
        shareText?.setOnClickListener(DetailsCopyListener(copyHelper, this, 1))
        copyText?.setOnClickListener(DetailsCopyListener(copyHelper, this, 2))
        downloadText?.setOnClickListener(DetailsCopyListener(copyHelper, this, 3))
        // BackPressHandler code 2 ties the system back action to this screen's handling.
        backPressDispatcher().addCallback(this, BackPressHandler(this, 2))
    }
}
