/*
 * A screen that takes a pasted post link, lays out the download and stories lists, and can also
 * scrape a post page for its video links. onCreateView builds the binding by hand, and
 * onViewCreated then wires adapters, the native ad, and the button listeners that lead to
 * submitUrl or returnToMainScreen. fetchFacebookData fetches page source through webClient and
 * fills a FacebookData with SD and HD links, their sizes and a preview image. The binding exists
 * only between onCreateView and onDestroyView. The EventBus registration runs from onViewCreated
 * to onDestroy, and story lists arrive through onComplete while it is active.
 */
package app.download.ui

import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelStoryRes
import app.layout.MainScreenBinding
import app.adapter2.MultiViewAdapter
import norrerio.MultiTypeAdapter
import app.ui.AdManager
import app.ui.StoriesStorage
import app.tasks.BackgroundTaskRunnable
import app.web.HistoryAdapter
import app.web.WebClient
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup

/**
 * Registers itself with the default EventBus, so it receives every posted ArrayList of
 * ModelStoryRes on the main thread through onComplete.
 */
class FacebookFragment : Fragment() {

    // The screen's view model, as the lazy holder its Java listeners read
    // (PostDialogOnClickListener).
    @JvmField
    val viewModel: Lazy<app.download.tasks.DownloadViewModel> = koinViewModel<app.download.tasks.DownloadViewModel>()

    /**
     * Assigned at the end of onCreateView and nulled in onDestroyView, so every use goes through
     * safe calls and does nothing while no view exists.
     */
    @JvmField
    var binding: MainScreenBinding? = null
    /**
     * Filled in onResume from the hosting activity's clipboard service and exposed to Java code as
     * a plain field.
     */
    @JvmField
    var clipboardManager: ClipboardManager? = null
    /**
     * Created in onViewCreated; fetchFacebookData reads page source through it.
     */
    var webClient: WebClient? = null
    /**
     * Backs the horizontal links list; its items list is an ArrayList set in onViewCreated, which
     * onActivityResult relies on when it casts and refills it.
     */
    var downloadsAdapter: MultiTypeAdapter? = null
    /**
     * Created in onViewCreated with a callback that starts downloads, and refreshed whenever the
     * login state is re-read.
     */
    var historyAdapter: HistoryAdapter? = null

    /**
     * Gates onComplete: while false, story events only trigger StoriesStorage.loadStories and
     * leave the UI untouched.
     */
    var hasRequestedData = false
    @JvmField
    var lastUrl: String? = null
    @JvmField
    val baseUrl = ""
    /**
     * The URL that onResume hands to fetchFacebookData on each resume.
     */
    var currentUrl = ""

    /**
     * Each parsing stage has its own catch that logs and falls back, so the caller always gets a
     * FacebookData back. When a stage fails, its link is an empty string, or the image is left
     * unset.
     */
    suspend fun fetchFacebookData(url: String): FacebookData {
        val videoData = FacebookData()
        val mbasicFbPrefix = "https://mbasic."
        val desktopFbPrefix = "https://www."
        val mobileFbPrefix = "https://m."
        try {
            // Rewrite mobile and basic Facebook hosts to the desktop host
            val title: String = url.replace(mobileFbPrefix, desktopFbPrefix, false).replace(mbasicFbPrefix, desktopFbPrefix, false)
            // If webClient is null, the safe call yields null and toString makes it the text
            // "null", in which neither key occurs, so both links end up empty.
            val videoSize = webClient?.getSourceCodeWeb(title).toString()
            // Any failure in this block, from substring bounds to the size lookup, discards the
            // whole SD link and stores an empty string instead.
            val sdLink = try {
                // The searched text is 22 characters including its closing quote. The extra 2 skip
                // the colon and the opening quote, so a key found at index 100 puts the link start
                // at 124.
                val indexOfQuality = videoSize.indexOf("browser_native_sd_url\"") + 24
                // A page without the key (indexOf -1) has no SD link, not the text after position 23.
                if (indexOfQuality < 24) throw NoSuchElementException("browser_native_sd_url")
                // The link ends at the next quote after its start. If none exists, indexOf gives
                // -1 and substring throws, which the catch turns into an empty link.
                val endIndex = videoSize.indexOf("\"", indexOfQuality)
                val videoLink = videoSize.substring(indexOfQuality, endIndex).replace("\\/", "/", false).replace("\\u0025", "%", false)
                // The size is looked up on the IO dispatcher before the link is returned, so a
                // failing size lookup also drops the link.
                videoData.SDSize = withContext(Dispatchers.IO) { fetchFileSize(videoLink) }
                videoLink
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // Stored even when empty, so callers can test SDLink for emptiness to see that no SD
            // stream was found.
            videoData.SDLink = sdLink
            // Same extraction for the HD stream, with its own catch so an HD failure never affects
            // the SD result above.
            val hdLink = try {
                // Unlike the SD search, this search string already includes the colon and both
                // quotes, exactly 24 characters, so adding 24 lands just after it.
                val startIndex = videoSize.indexOf("browser_native_hd_url\":\"") + 24
                // A missing key gives indexOf -1, so startIndex becomes 23 and the guard rejects
                // it before any substring is taken.
                if (startIndex < 24) throw NoSuchElementException("browser_native_hd_url")
                val endIndex = videoSize.indexOf("\"", startIndex)
                val infoString = videoSize.substring(startIndex, endIndex).replace("\\/", "/", false).replace("\\u0025", "%", false)
                // As for SD, an exception in the size lookup falls into the catch and leaves
                // HDLink empty.
                videoData.HDSize = withContext(Dispatchers.IO) { fetchFileSize(infoString) }
                infoString
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            videoData.HDLink = hdLink
            // Preview image parsing is separate, so a Jsoup failure still keeps whatever links
            // were already stored.
            try {
                // Takes the content of the last og:image meta tag in the document; with no such
                // tag, last() gives null and nothing is stored.
                val imageUrl = Jsoup.parse(videoSize).select("meta[property=\"og:image\"]").last()?.attr("content")
                // The generic site icon is treated as no preview, so ImageUrl is left unset rather
                // than showing that icon.
                if (imageUrl != null && imageUrl != "https://www.facebook.com/images/fb_icon_325x325.png") {
                    videoData.ImageUrl = imageUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        return videoData
    }

    /**
     * Re-reads the login preference after a launched activity returns, then rebuilds the same UI
     * state that onViewCreated sets up on first display.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 100 are handled; all other codes stop after the super
        // call.
        if (requestCode == 100) {
            // Comparing with true treats missing prefs, which give null, the same as a stored
            // false, so the stories section stays hidden.
            if (StoriesStorage.prefs?.getBoolean("fbLogInHdVideoDownloaderApp", false) == true) {
                binding?.loginSwitch?.isChecked = true
                binding?.storiesLayout?.visibility = View.VISIBLE
                binding?.loginProgress?.visibility = View.VISIBLE
            } else {
                binding?.loginSwitch?.isChecked = false
                binding?.storiesLayout?.visibility = View.GONE
                binding?.loginProgress?.visibility = View.GONE
            }
            historyAdapter?.refresh()
            // Replaces the links list in place: clear then addAll keeps the same ArrayList
            // instance the adapter holds, and notifyDataSetChanged redraws every row.
            val list = StoriesStorage.loadStories()
            downloadsAdapter?.let { adapter ->
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inflates main_screen and looks up each required view by id, nesting one check inside the
     * next. The first id found missing throws a NullPointerException naming that resource, so a
     * layout change surfaces at creation time rather than as a later null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.main_screen, container, false)
        val button = view.findViewById<MaterialButton>(R.id.SubmitWithClipBoard)
        if (button != null) {
            val button2 = view.findViewById<MaterialButton>(R.id.SoreEnterURL)
            if (button2 != null) {
                val button3 = view.findViewById<MaterialButton>(R.id.autoDownloader)
                if (button3 != null) {
                    val button4 = view.findViewById<MaterialButton>(R.id.itemSubmitAnchor)
                    if (button4 != null) {
                        // itemSubmitWithClip, like nestedScroll, txtDownloaderDescription and
                        // txtTitle further down, must exist, but it is never passed into the
                        // binding.
                        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.itemSubmitWithClip)
                        if (constraintLayout != null) {
                            val constraintLayout2 = view.findViewById<ConstraintLayout>(R.id.itemStoryDownloader)
                            if (constraintLayout2 != null) {
                                val constraintLayout3 = view.findViewById<ConstraintLayout>(R.id.itemWhatAppStatus)
                                if (constraintLayout3 != null) {
                                    val materialToolbar = view.findViewById<MaterialToolbar>(R.id.topAppbar)
                                    if (materialToolbar != null) {
                                        val frameLayout = view.findViewById<FrameLayout>(R.id.imgItem)
                                        if (frameLayout != null) {
                                            val imageView = view.findViewById<AppCompatImageView>(R.id.facebook)
                                            if (imageView != null) {
                                                val imageView2 = view.findViewById<AppCompatImageView>(R.id.whatapp)
                                                if (imageView2 != null) {
                                                    val lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.lottieProgress)
                                                    if (lottieAnimationView != null) {
                                                        val linearProgressIndicator = view.findViewById<LinearProgressIndicator>(R.id.posts_load_progress)
                                                        if (linearProgressIndicator != null) {
                                                            val linearProgressIndicator2 = view.findViewById<LinearProgressIndicator>(R.id.posts_load_progress_stories)
                                                            if (linearProgressIndicator2 != null) {
                                                                val recyclerView = view.findViewById<RecyclerView>(R.id.RecyclerView)
                                                                if (recyclerView != null) {
                                                                    val recyclerView2 = view.findViewById<RecyclerView>(R.id.RecyclerView2)
                                                                    if (recyclerView2 != null) {
                                                                        val appCompatEditText = view.findViewById<AppCompatEditText>(R.id.PostText)
                                                                        if (appCompatEditText != null) {
                                                                            val scrollView = view.findViewById<ScrollView>(R.id.nestedScroll)
                                                                            if (scrollView != null) {
                                                                                val switchMaterial = view.findViewById<SwitchMaterial>(R.id.switchFBAutoDownloader)
                                                                                if (switchMaterial != null) {
                                                                                    val textView = view.findViewById<TextView>(R.id.txtDownloaderDescription)
                                                                                    if (textView != null) {
                                                                                        val textView2 = view.findViewById<TextView>(R.id.txtEmptyDownloader)
                                                                                        if (textView2 != null) {
                                                                                            val textView3 = view.findViewById<AppCompatTextView>(R.id.txtTitle)
                                                                                            if (textView3 != null) {
                                                                                                val textView4 = view.findViewById<AppCompatTextView>(R.id.txtTitleDownloads)
                                                                                                if (textView4 != null) {
                                                                                                    val findViewById = view.findViewById<View>(R.id.view)
                                                                                                    if (findViewById != null) {
                                                                                                        // The arguments are positional, so their order must
                                                                                                        // match the MainScreenBinding constructor exactly.
                                                                                                        // The root cast throws ClassCastException if
                                                                                                        // main_screen's root is not a ConstraintLayout.
                                                                                                        val mainScreenBinding = MainScreenBinding(
                                                                                                            view as ConstraintLayout,
                                                                                                            button,
                                                                                                            button2,
                                                                                                            button3,
                                                                                                            button4,
                                                                                                            constraintLayout2,
                                                                                                            constraintLayout3,
                                                                                                            materialToolbar,
                                                                                                            frameLayout,
                                                                                                            imageView,
                                                                                                            imageView2,
                                                                                                            lottieAnimationView,
                                                                                                            linearProgressIndicator,
                                                                                                            linearProgressIndicator2,
                                                                                                            recyclerView,
                                                                                                            recyclerView2,
                                                                                                            appCompatEditText,
                                                                                                            switchMaterial,
                                                                                                            textView2,
                                                                                                            textView4,
                                                                                                            findViewById
                                                                                                        )
                                                                                                        // The binding is stored only once every lookup has
                                                                                                        // succeeded, so it is never left half-built.
                                                                                                        this.binding = mainScreenBinding
                                                                                                        return view
                                                                                                    }
                                                                                                    // Each throw belongs to the check one level in, so
                                                                                                    // the message names the view whose lookup failed.
                                                                                                    throw NullPointerException("Missing required view with ID: ".concat(
                                                                                                        view.resources.getResourceName(R.id.view)))
                                                                                                }
                                                                                                throw NullPointerException("Missing required view with ID: ".concat(
                                                                                                    view.resources.getResourceName(R.id.txtTitleDownloads)))
                                                                                            }
                                                                                            throw NullPointerException("Missing required view with ID: ".concat(
                                                                                                view.resources.getResourceName(R.id.txtTitle)))
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: ".concat(
                                                                                            view.resources.getResourceName(R.id.txtEmptyDownloader)))
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: ".concat(
                                                                                        view.resources.getResourceName(R.id.txtDownloaderDescription)))
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ".concat(
                                                                                    view.resources.getResourceName(R.id.switchFBAutoDownloader)))
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ".concat(
                                                                                view.resources.getResourceName(R.id.nestedScroll)))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ".concat(
                                                                            view.resources.getResourceName(R.id.PostText)))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ".concat(
                                                                        view.resources.getResourceName(R.id.RecyclerView2)))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".concat(
                                                                    view.resources.getResourceName(R.id.RecyclerView)))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".concat(
                                                                view.resources.getResourceName(R.id.posts_load_progress_stories)))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".concat(
                                                            view.resources.getResourceName(R.id.posts_load_progress)))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".concat(
                                                        view.resources.getResourceName(R.id.lottieProgress)))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".concat(
                                                    view.resources.getResourceName(R.id.whatapp)))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".concat(
                                                view.resources.getResourceName(R.id.facebook)))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".concat(
                                            view.resources.getResourceName(R.id.imgItem)))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".concat(
                                        view.resources.getResourceName(R.id.topAppbar)))
                                }
                                throw NullPointerException("Missing required view with ID: ".concat(
                                    view.resources.getResourceName(R.id.itemWhatAppStatus)))
                            }
                            throw NullPointerException("Missing required view with ID: ".concat(
                                view.resources.getResourceName(R.id.itemStoryDownloader)))
                        }
                        throw NullPointerException("Missing required view with ID: ".concat(
                            view.resources.getResourceName(R.id.itemSubmitWithClip)))
                    }
                    throw NullPointerException("Missing required view with ID: ".concat(
                        view.resources.getResourceName(R.id.itemSubmitAnchor)))
                }
                throw NullPointerException("Missing required view with ID: ".concat(
                    view.resources.getResourceName(R.id.autoDownloader)))
            }
            throw NullPointerException("Missing required view with ID: ".concat(
                view.resources.getResourceName(R.id.SoreEnterURL)))
        }
        throw NullPointerException("Missing required view with ID: ".concat(
            view.resources.getResourceName(R.id.SubmitWithClipBoard)))
    }

    /**
     * Destroys the shared native ad held by AdManager and ends the EventBus registration made in
     * onViewCreated, so events stop reaching this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.urlEditText?.clearFocus()
        binding?.urlEditText?.text?.clear()
        val nativeAd = AdManager.nativeAd
        nativeAd?.destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not held by the fragment; later calls
     * see null and skip their work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs its work only while the fragment is added, not being removed, and its activity is
     * neither finishing nor destroyed. Otherwise it returns without touching the clipboard or
     * launching anything.
     */
    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity != null && isAdded && !isRemoving) {
            try {
                if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    // The cast assumes the clipboard service is present; any exception here is
                    // caught below and only logged.
                    clipboardManager = currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The fetch runs in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        fetchFacebookData(currentUrl)
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is set here; the order below sets up the ad, the clients
     * and adapters, the login state and then the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check prevents a second registration when the view is recreated, since
        // EventBus throws for an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // The int preference is passed to loadNativeAd, with 0 when the key or prefs are missing.
        if (ActivitySplash.adConfigSlot27.enableAds) {
            AdManager.loadNativeAd(
                activity as AppCompatActivity?,
                binding?.adContainer,
                null,
                ActivitySplash.adConfigSlot27,
                StoriesStorage.prefs?.getInt("nativeFacebookFragmentAdHdVideoDownloaderApp", 0) ?: 0
            )
        }

        webClient = WebClient(requireContext())
        // The callback posts to the fragment's view, so startDownload runs on the main thread; if
        // the view is gone by then, view is null and nothing is posted.
        historyAdapter = HistoryAdapter(requireContext()) { downloadLink, url, str ->
            this.view?.post {
                startDownload(downloadLink, url, str)
            }
        }

        // Links scroll horizontally, while stories below use a two-column grid.
        binding?.linksRecycler?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)

        // The adapter gets this fragment as its tag and an empty ArrayList, which onActivityResult
        // later casts and refills.
        downloadsAdapter = MultiTypeAdapter(3, false)
            .apply {
                tag = this@FacebookFragment
                items = ArrayList<Any>()
            }

        binding?.linksRecycler?.adapter = downloadsAdapter
        binding?.storiesRecycler?.layoutManager = GridLayoutManager(activity, 2)

        val prefs = StoriesStorage.prefs
        // Login state decides whether the stories section and its progress bar are shown, matching
        // the switch to the stored flag.
        val isLogInHdVideoDownloaderApp = prefs?.getBoolean("fbLogInHdVideoDownloaderApp", false) ?: false
        if (isLogInHdVideoDownloaderApp) {
            binding?.loginSwitch?.isChecked = true
            binding?.storiesLayout?.visibility = View.VISIBLE
            binding?.loginProgress?.visibility = View.VISIBLE
        } else {
            binding?.loginSwitch?.isChecked = false
            binding?.storiesLayout?.visibility = View.GONE
            binding?.loginProgress?.visibility = View.GONE
        }

        historyAdapter?.refresh()

        // Uses the toolbar's second child as the back control; if the toolbar has fewer children,
        // getChildAt returns null and no listener is set.
        binding?.toolbar?.getChildAt(1)?.setOnClickListener { returnToMainScreen() }
        binding?.storyItem?.setOnClickListener { returnToMainScreen() }
        binding?.statusItem?.setOnClickListener { returnToMainScreen() }
        // Five different controls, including the login switch, all lead to the same submitUrl
        // call.
        binding?.clipboardSubmitButton?.setOnClickListener { submitUrl() }
        binding?.enterUrlButton?.setOnClickListener { submitUrl() }
        binding?.autoDownloadButton?.setOnClickListener { submitUrl() }
        binding?.loginSwitch?.setOnClickListener { submitUrl() }
        binding?.submitButton?.setOnClickListener { submitUrl() }
    }

    /**
     * Posts the work onto the view's message queue, so it runs later on the main thread, and not
     * at all once the view is gone. Arguments reach BackgroundTaskRunnable with
     * mBackgroundProcessing before url and filename, plus the fixed value 7.
     */
    fun startDownload(url: String, filename: String, mBackgroundProcessing: String?) {
        view?.post(BackgroundTaskRunnable(this, mBackgroundProcessing, url, filename, 7))
    }

    /**
     * Reads the input box and, if it holds non-blank text, hands the trimmed text to
     * FacebookLinkHandler in the fragment's lifecycleScope.
     */
    fun submitUrl() {
        val editText = binding?.urlEditText

        // Whitespace-only input trims to length 0, so pressing a submit control with a blank box
        // does nothing.
        if (editText?.text.toString().trim().length > 0) {
            val url = binding?.urlEditText?.text.toString().trim()
            lifecycleScope.launch {
                FacebookLinkHandler(this@FacebookFragment, url).handle()
            }
        }
    }

    /**
     * URL.path excludes the query, so an address with path /v/clip.mp4 and query ?a=1 gives
     * clip.mp4. An address with no path gives an empty name.
     */
    fun getFileNameFromUrl(input: String): String {
        try {
            return File(URL(input).path).getName()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return "" + System.currentTimeMillis() // Fallback name if exception occurs
        }
    }

    /**
     * Only acts when hosted by MainActivity and the back stack has at least one entry; otherwise
     * it returns without committing, and the screen stays.
     */
    fun returnToMainScreen() {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            val fragmentManager = mainActivity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (fragmentManager.backStackEntryCount > 0) {
                // Sets enter and exit animation resources with no pop animations, then removes
                // this fragment and pops the back stack.
                transaction.setCustomAnimations(2130772030, 2130772031, 0, 0)
                transaction.remove(this@FacebookFragment)
                // commitAllowingStateLoss does not throw when called after the activity saved its
                // state, at the cost of that change possibly being lost.
                transaction.commitAllowingStateLoss()
                fragmentManager.popBackStack()
            }
        }
    }

    /**
     * Called on the main thread for each posted list of stories, while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComplete(list: ArrayList<ModelStoryRes>) {
        if (!hasRequestedData) {
            StoriesStorage.loadStories()
            return
        }
        binding?.storiesRecycler?.visibility = View.VISIBLE
        binding?.storiesProgress?.visibility = View.GONE
        // An empty list still shows the recycler but also shows the empty-stories text, so the
        // user sees a message rather than a blank grid.
        if (list.isNotEmpty()) {
            binding?.emptyStoriesText?.visibility = View.GONE
        } else {
            binding?.emptyStoriesText?.visibility = View.VISIBLE
        }
        // A new adapter is built for every event rather than updating the old one. requireActivity
        // throws IllegalStateException if the fragment is no longer attached.
        binding?.storiesRecycler?.adapter = MultiViewAdapter(requireActivity(), list)
    }
}
