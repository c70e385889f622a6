/*
 * Builds the second home page of eight tiles and shows them through a HomeAndResolutionAdapter.
 * Five tiles carry web links and three carry the plain labels History, Bookmark and Feedback. Taps
 * go to a Dispatcher built with this fragment, so the tap state sits in public @JvmField fields
 * rather than in a handler method here. showOnboardingIfNeeded repeats the first page's show-once,
 * online-only sheet logic, but it swallows exceptions and treats a missing prefs object as already
 * visited.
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
import app.analytics.Dispatcher
import app.download.IntroSheetSecond

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.HomeItems

import databinding.HomeItemsBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel as viewModel
import app.download.tasks.DownloadViewModel as BlankViewModel

class HomeItemsSecondBreak : Fragment() {
    private var binding: HomeItemsBinding? = null
    private val adapter: HomeAndResolutionAdapter = HomeAndResolutionAdapter(0)
    /**
     * These are plain public fields without accessors, so code outside this class can read and
     * change the tiles and the tap timestamp directly. Nothing in this class reads lastClickTime
     * or delayMillis.
     */
    @JvmField var homeItems = ArrayList<HomeItems>()
    @JvmField var lastClickTime = 0L
    @JvmField val delayMillis: Int = 1000
    private val viewModel: BlankViewModel by viewModel()

    // The view model as Dispatcher reads it for the tile taps of this page.
    @JvmField val viewModelLazy: Lazy<BlankViewModel> = lazy { viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HomeItemsBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.recyclerView?.adapter = adapter
        // Replaced on every view creation, and the adapter list is cleared first, so after a
        // rebuild the list holds exactly these eight entries.
        homeItems = ArrayList()
        homeItems.add(HomeItems("IMDb", "https://www.imdb.com/trailers/", R.drawable.ic_imdb))
        homeItems.add(HomeItems("Pinterest", "https://www.pinterest.com/search/pins/?rs=typed&q=video", R.drawable.ic_pinterest_icon))
        homeItems.add(HomeItems("LinkedIn", "https://www.linkedin.com/",R.drawable.ic_linkdin_icon))
        homeItems.add(HomeItems("Fandom", "https://www.fandom.com/video", R.drawable.ic_fandom))
        homeItems.add(HomeItems("9gag", "https://9gag.com/search?query=videos", R.drawable.ic_ninegag_icon))
        homeItems.add(HomeItems("History", "History", R.drawable.ic_baseline_history_24))
        homeItems.add(HomeItems("Bookmark", "Bookmark", R.drawable.ic_baseline_bookmark_24_new))
        homeItems.add(HomeItems("Feedback", "Feedback", R.drawable.ic_baseline_feedback_24))
        adapter.apply {
            items.clear()
            items.addAll(homeItems)
            notifyDataSetChanged()
        }
        // Dispatcher receives the fragment itself, which lets it reach the public fields above.
        binding?.recyclerView?.addOnItemTouchListener(RecyclerTouchListener(requireContext(), binding?.recyclerView, Dispatcher(14, this)))
    }
    /**
     * Lazy, so requireContext runs at first use, and that first use must come while the fragment
     * is attached.
     */
    private val prefs: PreferenceHelper by lazy {
        PreferenceHelper(requireContext())
    }
    companion object{
        // Shows the generic onboarding sheet once, and only while the device has internet.
        @JvmStatic
        fun showOnboardingIfNeeded(hisb:HomeItemsSecondBreak) {
            // requireContext and requireActivity throw once the fragment is detached. The catch
            // prints the error, and the sheet is simply skipped.
            try{
                // Unlike the first page's != true, == false skips the sheet when prefs is null.
                if (hisb.prefs.prefs?.getBoolean("genericVisitedLg", false) == false) {
                    val connectivityManager = hisb.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                    val isConnectedToInternet = capabilities?.hasCapability(NET_CAPABILITY_INTERNET) ?: false
                    if (isConnectedToInternet) {
                        // The flag is set only here, after internet is confirmed, so an offline
                        // call leaves the sheet pending for a later call.
                        hisb.prefs.putBoolean2("genericVisitedLg", true)
                        IntroSheetSecond().show(hisb.requireActivity().supportFragmentManager, "onBoardingGeneric_fragment")
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
