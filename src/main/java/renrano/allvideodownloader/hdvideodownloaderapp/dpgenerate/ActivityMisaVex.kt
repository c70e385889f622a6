/*
 * Runs the DP editor screen. It may place a banner ad or a cross-promotion ad, based on the splash
 * screen's ad-unit list and a stored display counter. It sizes a square frame to the screen width
 * minus a margin and loads the "link" image into a view masked to a circle. It fills a thumbnail
 * list from the DpCreatorData category whose id matches the "dpId" extra. Clicks on gallery, save,
 * original, four filter slots and back go to DpEditorClickListener instances told apart by index.
 * Thumbnail taps and gallery results go to DpEditorCallback. The public fields are filled during
 * onCreate.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.dpgenerate

import J5.u_2

import adapter.DpThumbAdapter

import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.recyclerview.widget.RecyclerView

import callback.ActivityBackCallback

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView

import data.DpCreatorData

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplashScreen
import renrano.allvideodownloader.hdvideodownloaderapp.application_class.AllVideoApplication
import renrano.allvideodownloader.hdvideodownloaderapp.dpgenerate.view.MaskableFrameLayout

import i.o_2

import listener.BannerAdListener
import listener.DpEditorCallback
import listener.DpEditorClickListener
import listener.ImageLoadListener

import r3.e_2
import r3.f_2
import r3.g_2
import r3.h_2

class ActivityMisaVex : o_2() {

    companion object {
        /**
         * Queries the content resolver for the "_data" column of the URI and returns the value
         * from the first row. It returns null when the uri is null, the query returns null or no
         * row matches. The cursor is closed in finally, so it is released even when
         * getColumnIndexOrThrow throws because the column is absent.
         */
        @JvmStatic
        fun getDataColumn(
            context: ActivityMisaVex,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?,
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor = if (uri != null) {
                    context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                } else {
                    null
                }
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } finally {
                cursor?.close()
            }
            return null
        }
    }

    /**
     * Set in onCreate to the thumbnail adapter of rvThumb.
     */
    var imageAdapter: DpThumbAdapter? = null
    /**
     * Taken from the "dpId" extra and matched against DpCreatorData category ids.
     */
    var dpId: String? = null
    var adShown = false
    /**
     * Side length in pixels of the square editing container, set in onCreate.
     */
    var frameSize = 0
    var accentColor = 0
    var linkUrl: String? = null

    /**
     * Created only when the selected ad unit's publisher is "ad_unit".
     */
    var bannerAdView: h_2? = null

    val dpCreatorHelper = u_2(19, 0)

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DpEditorCallback(this)
    )

    /**
     * Puts a new DpThumbAdapter over twelve fixed filter names on rvFilterThumb; this adapter is
     * separate from imageAdapter.
     */
    fun setupFilterList() {
        var filterNames = arrayOf(
            "Original",
            "Sarurize",
            "Mono",
            "Tone",
            "Natural",
            "Mellow",
            "Luv",
            "Soft",
            "Grey",
            "Sketchy",
            "Emerald",
            "Blurry"
        )

        val recyclerView: RecyclerView = findViewById(R.id.rvFilterThumb)
        val adapter = DpThumbAdapter(this, filterNames)
        recyclerView.adapter = adapter

        adapter.d()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.parseColor("#ffffff")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_dp_editor)

        // With ads disabled, the whole ad block is hidden and no ad unit is checked.
        if (!AllVideoApplication.isAdsEnabled()) {
            findViewById<View>(R.id.lladblock).visibility = View.GONE
        } else {
            // Every ad unit is scanned; only entries named "banner_dp_creator_select_photo" are
            // acted on.
            for (h in ActivitySplashScreen.adsAdUnit.indices) {
                if (ActivitySplashScreen.adsAdUnit[h].adsName == "banner_dp_creator_select_photo") {
                    if (ActivitySplashScreen.adsAdUnit[h].enableAds) {
                        // The banner is shown until the stored counter reaches the configured frequency
                        if (ActivitySplashScreen.adsAdUnit[h].frequency.toInt()
                            > AllVideoApplication.preferences.getInt("DPCreaterBannerFrequency", 1)
                        ) {

                            // The unit's own id is used when present; otherwise the id comes from
                            // the string resource.
                            if (ActivitySplashScreen.adsAdUnit[h].publishers == "ad_unit") {
                                val paid_admin = if (ActivitySplashScreen.adsAdUnit[h].idAds != null) {
                                    ActivitySplashScreen.adsAdUnit[h].idAds
                                } else {
                                    getString(R.string.admin_banner_ad_id)
                                }
                                val adFailed = ActivitySplashScreen.adsAdUnit[h].adfailed
                                bannerAdView = h_2(this)
                                bannerAdView!!.setAdUnitId(paid_admin)
                                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                                frameLayout.addView(bannerAdView)
                                // Width in dp is widthPixels divided by density, for example 1080
                                // / 2.75 gives 392.
                                val display = windowManager.defaultDisplay
                                val outMetrics = DisplayMetrics()
                                display.getMetrics(outMetrics)
                                val density = outMetrics.density
                                val adWidthPixels = outMetrics.widthPixels.toFloat()
                                val adWidth = (adWidthPixels / density).toInt()
                                val adSize = g_2.a(this@ActivityMisaVex, adWidth)
                                bannerAdView!!.setAdSize(adSize)
                                bannerAdView!!.a(f_2(e_2()))
                                bannerAdView!!.setAdListener(
                                    BannerAdListener(
                                        this,
                                        adFailed
                                    )
                                )

                                // When the banner is used, the cross-promotion view is hidden.
                                findViewById<View>(R.id.llcrossAdView).visibility = View.GONE
                            } else if (ActivitySplashScreen.adsAdUnit[h].publishers == "cross_promotion") {
                                findViewById<View>(R.id.llcrossAdView).visibility = View.VISIBLE
                                findViewById<View>(R.id.frameLayout).visibility = View.GONE
                                Glide.with(this@ActivityMisaVex)
                                    .load(ActivitySplashScreen.crossPromotionAd.adMedia)
                                    .into(findViewById<AppCompatImageView>(R.id.ivCrossAd))
                                findViewById<View>(R.id.ivCrossAd).setOnClickListener(
                                    DpEditorClickListener(this, 0)
                                )
                                findViewById<View>(R.id.imgClose).setOnClickListener(
                                    DpEditorClickListener(this, 2)
                                )
                            } else {
                                // An unknown publisher skips to the next unit without touching the
                                // counter or hiding the block.
                                continue
                            }

                            // The counter grows only after an ad is placed. With frequency "3" and
                            // the default of 1, the ad shows at counts 1 and 2, and from 3 on the
                            // block is hidden. commit writes synchronously.
                            val banner_ads_frequency =
                                AllVideoApplication.preferences.getInt("DPCreaterBannerFrequency", 1) + 1
                            AllVideoApplication.editor.putInt(
                                "DPCreaterBannerFrequency",
                                banner_ads_frequency
                            ).commit()
                        } else {
                            // Counter has reached the configured frequency, so the ad block is
                            // hidden.
                            findViewById<View>(R.id.lladblock).visibility = View.GONE
                        }
                    } else {
                        findViewById<View>(R.id.lladblock).visibility = View.GONE
                    }
                }
            }
        }
        dpId = intent.getStringExtra("dpId")

        val metrics: DisplayMetrics
        // From API 30 the metrics come from a context for the default display; older versions read
        // the deprecated defaultDisplay metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val defaultDisplay = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
            metrics = this.createDisplayContext(defaultDisplay!!)
                .getResources()
                .getDisplayMetrics()
        } else {
            metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }

        val screenWidth = metrics.widthPixels
        val dpMargin = resources.getDimension(R.dimen.dpMargin).toInt()
        // For example, 1080 px width with a 40 px margin gives 1040.
        frameSize = screenWidth - dpMargin
        // Width and height both get frameSize to keep the container square; requestLayout applies
        // the changed params.
        findViewById<RelativeLayout>(R.id.rlContainer).layoutParams?.height = frameSize
        findViewById<RelativeLayout>(R.id.rlContainer).layoutParams?.width = frameSize
        findViewById<RelativeLayout>(R.id.rlContainer).requestLayout()


        linkUrl = intent?.getStringExtra("link")

        // Set the image view with the URL

        val requestManager = Glide.with(this@ActivityMisaVex)
        requestManager.r(N2.f_2())
        requestManager.load(linkUrl).G(ImageLoadListener(this@ActivityMisaVex, 0))
            .into(findViewById<ImageView>(R.id.ivCrop))
        // The mask is cleared before the circle drawable is applied.
        findViewById<MaskableFrameLayout>(R.id.maskableFrameLayout).setMask(null)
        findViewById<MaskableFrameLayout>(R.id.maskableFrameLayout).setMask(R.drawable.frame_circle)
        imageAdapter = DpThumbAdapter()
        findViewById<RecyclerView>(R.id.rvThumb).adapter = imageAdapter

        // The first category with a matching id wins; with no match or a null dpId the thumbnail
        // list stays empty.
        val category = DpCreatorData.categories.firstOrNull {
            it.id == dpId
        }

        if (category != null) {
            val adapter = imageAdapter
            if (adapter != null) {
                val images = category.images
                // Clearing before addAll replaces the items instead of appending to them.
                adapter.itemList.clear()
                adapter.itemList.addAll(images)
                adapter.d()
            }
        }

        // Thumbnail taps use the same callback class that handles gallery results.
        imageAdapter?.onImageClickListener = DpEditorCallback(this)

        // From API 23 the color comes from S.f_2.e with the theme; below that, from the deprecated
        // resources.getColor of R.color.paris_m.
        accentColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            S.f_2.e(
                resources,
                theme
            )
        } else {
            resources.getColor(R.color.paris_m)
        }

        // Indices: 3 gallery, 4 save, 5 original, 6 to 9 the four filter slots, 1 back icon; 0 and
        // 2 belong to the cross-promotion image and its close button.
        findViewById<AppCompatImageView>(R.id.ivGallery).setOnClickListener(DpEditorClickListener(this, 3))

        findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener(DpEditorClickListener(this, 4))

        findViewById<MaterialTextView>(R.id.tvOriginal).setOnClickListener(DpEditorClickListener(this, 5))

        findViewById<LinearLayout>(R.id.llFilter1).setOnClickListener(DpEditorClickListener(this, 6))

        findViewById<LinearLayout>(R.id.llFilter2).setOnClickListener(DpEditorClickListener(this, 7))

        findViewById<LinearLayout>(R.id.llFilter3).setOnClickListener(DpEditorClickListener(this, 8))

        findViewById<LinearLayout>(R.id.llFilter4).setOnClickListener(DpEditorClickListener(this, 9))

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(DpEditorClickListener(this, 1))
        // System back goes to ActivityBackCallback with code 5, separate from the on-screen back
        // icon.
        this.onBackPressedDispatcher.addCallback(this, ActivityBackCallback(this, 5))
    }

}
