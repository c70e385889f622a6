/*
 * Builds the first home page of eight shortcut tiles, each a HomeItems with a label, a web link or
 * plain keyword, and an icon, and puts them into a HomeAndResolutionAdapter. Taps reach
 * onItemClick through a RecyclerTouchListener. onItemClick filters out rapid repeat taps,
 * publishes the tile's link to the activity-scoped DownloadViewModel, and for four web links may
 * open the onboarding sheet. The genericVisitedLg preference flag keeps that sheet to a single
 * showing, and the flag is set only when the device reports internet.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.fragment

import app.ui.RecyclerTouchListener
import app.ui.PreferenceHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.adapter2.HomeAndResolutionAdapter
import app.download.IntroSheetSecond
import listener.TabsSwipeCallback

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.HomeItems

import databinding.HomeItemsBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel as viewModel
import android.os.SystemClock
import app.download.tasks.DownloadViewModel as BlankViewModel
import app.ui.AppConstants

class HomeItemsFirstBreak : Fragment() {
    private var binding: HomeItemsBinding? = null
    /**
     * Created with the fragment, not the view, so the same adapter is reattached each time the
     * view is rebuilt.
     */
    private val adapter: HomeAndResolutionAdapter = HomeAndResolutionAdapter(0)
    private var homeItems = ArrayList<HomeItems>()
    private var lastClickTime = 0L
    private val delayMillis: Int = 1000
    private val preferenceHelper: PreferenceHelper by lazy {
        PreferenceHelper(requireContext())
    }
    private val viewModel: BlankViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HomeItemsBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.adapter = adapter
        // Rebuilt from scratch, and the adapter list is cleared below, so returning to this
        // fragment never doubles the tiles.
        homeItems = ArrayList()
        homeItems.add(HomeItems("FB Save", "Facebook", R.drawable.ic_facebook_icon))
        homeItems.add(HomeItems("Instagram", "Instagram", R.drawable.ic_instagram_icon))
        homeItems.add(HomeItems("Google", "https://www.google.com/",R.drawable.ic_google_icon))
        homeItems.add(HomeItems("Whatsapp", "whatsapp", R.drawable.ic_whatsapp_icon))
        homeItems.add(HomeItems("X-Twitter", "Twitter", R.drawable.ic_twitter_icon))
        homeItems.add(HomeItems("Dailymotion", "https://www.dailymotion.com/in", R.drawable.ic_dailymotion_icon))
        homeItems.add(HomeItems("Threads", "https://www.threads.net/", R.drawable.ic_thread_icon))
        homeItems.add(HomeItems("Vimeo", "https://vimeo.com/watch", R.drawable.ic_vimeo_icon))
        adapter.apply {
            items.clear()
            items.addAll(homeItems)
            notifyDataSetChanged()
        }
        binding?.recyclerView?.addOnItemTouchListener(RecyclerTouchListener(requireContext(), binding?.recyclerView, TabsSwipeCallback(this)))
    }

    /**
     * A tile tap (TabsSwipeCallback): taps within delayMillis of the last accepted one are ignored.
     * The tile's link becomes the selected link, and the web sites of this page first show the
     * generic onboarding sheet once.
     */
    fun onItemClick(position: Int) {
        // Counted before the time check, so taps that are ignored still raise the shared counter.
        AppConstants.actionCount++
        val now = SystemClock.elapsedRealtime()
        // The comparison is strictly greater: with the last accepted tap at 5000 ms, taps at 5800
        // and 6000 are dropped and one at 6001 is accepted.
        if (now - lastClickTime > delayMillis) {
            // getOrNull turns an out-of-range position into null, which is still published and
            // matches no branch below.
            val homeType = homeItems.getOrNull(position)?.webViewLink
            viewModel.selectedLink.value = homeType
            when (homeType) {
                "https://www.google.com/", "https://www.dailymotion.com/in", "https://www.threads.net/",
                "https://vimeo.com/watch" -> showOnboardingIfNeeded(this)
            }
            // Stamped after the work above, so the one-second window starts when handling ends,
            // not at the moment of the tap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun getPrefs(): PreferenceHelper {
        return preferenceHelper
    }


    companion object{
        // Shows the generic onboarding sheet once, and only while the device has internet.
        @JvmStatic
        fun showOnboardingIfNeeded(hifb:HomeItemsFirstBreak) {
            // != true also treats a null prefs as not visited. The flag is set only after internet
            // is confirmed, so an offline tap leaves it unset and a later online tap can still
            // show the sheet.
            if (hifb.getPrefs().prefs?.getBoolean("genericVisitedLg", false) != true) {
                    val connectivityManager = hifb.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // With no active network, capabilities is null and the check below gives
                    // false.
                    val network = connectivityManager.activeNetwork
                    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                    val isConnectedToInternet = capabilities?.hasCapability(NET_CAPABILITY_INTERNET) ?: false
                    if (isConnectedToInternet) {
                        hifb.getPrefs().putBoolean2("genericVisitedLg", true)
                        IntroSheetSecond().show(hifb.requireActivity().supportFragmentManager, "onBoardingGeneric_fragment")
                    }
                }

        }
    }
}
