/*
 * Shows one native ad slot: it inflates native_ad_view, binds the ad frame and progress bar into a
 * MultiTypeHolder, and returns the holder's primary view. When ad slot 18 is enabled, it builds an
 * AdLoader for that slot's unit id. ActionDispatcher kind 12 receives a loaded ad, together with a
 * fresh NativeAdView and the holder's secondary view. NativeAdLoadFailListener receives load
 * failures for that same container. A missing child view throws at creation, and onDestroyView
 * destroys any held nativeAd.
 */
package app.download.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.dispatch.ActionDispatcher
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import app.analytics.MultiTypeHolder

class NativeAdFragment : Fragment(R.layout.native_ad_view) {

    var binding: MultiTypeHolder? = null
    /**
     * Released and cleared in onDestroyView so the ad does not outlive the view.
     */
    var nativeAd: NativeAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = layoutInflater.inflate(R.layout.native_ad_view, null as ViewGroup?, false)
        val adFrame = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(layout, R.id.adView) as FrameLayout?
        val progress = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(layout, R.id.progress_circular) as ProgressBar?
        if (adFrame != null && progress != null) {
            binding = MultiTypeHolder(layout as ConstraintLayout, adFrame, progress, 10)
            if (ActivitySplash.adConfigSlot18.enableAds) {
                val holder = binding!!
                val adUnit = ActivitySplash.adConfigSlot18.idAds
                val enabled = ActivitySplash.adConfigSlot18.enableAds
                if (enabled) {
                    val adView = layoutInflater.inflate(R.layout.layout_native_ad, null as ViewGroup?) as NativeAdView
                    val optionsBuilder = NativeAdOptions.Builder().setMediaAspectRatio(3).build()
                    val loaderBuilder = AdLoader.Builder(requireContext(), adUnit)
                    loaderBuilder.withNativeAdOptions(optionsBuilder)
                    val container = holder.secondary
                    // ActionDispatcher gets the fragment, the inflated ad view and the container,
                    // so it can fill and attach the ad.
                    loaderBuilder.forNativeAd(ActionDispatcher(this, adView, container, 12))
                    // One ad request is issued per onCreateView, so recreating the view loads a
                    // new ad.
                    loaderBuilder.withAdListener(NativeAdLoadFailListener(container as FrameLayout?, this)).build().loadAd(AdRequest.Builder().build())
                }
            }
            return binding!!.primary as View
        }
        // If both views are missing, adView is reported because it is checked first.
        val resId = layout.resources.getResourceName(if (adFrame == null) R.id.adView else R.id.progress_circular)
        throw NullPointerException("Missing required view with ID: " + resId)
    }

    override fun onDestroyView() {
        // Destroying before super releases the ad's resources while the fragment still holds it.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroyView()
    }
}
