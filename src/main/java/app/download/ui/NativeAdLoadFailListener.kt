package app.download.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Ad listener of a NativeAdFragment page: when the native ad fails to load, the ad frame and the
 * page's progress spinner are hidden, so the page does not keep spinning over an empty frame.
 */
class NativeAdLoadFailListener(
    @JvmField val container: FrameLayout?,
    @JvmField val fragment: NativeAdFragment
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        container?.visibility = View.GONE
        (fragment.binding?.tertiary as View?)?.visibility = View.GONE
    }
}
