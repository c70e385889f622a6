/*
 * Runs the in-app browser: a WebView whose page scripts call back through JavaScript bridges with
 * HTML, from which Facebook, Instagram and Threads media links are parsed. Parsing methods collect
 * URLs and launch IO coroutine tasks that fill the shared results list. publishResults then hands
 * that list to the activity-scoped DownloadViewModel and posts a follow-up action to the main
 * thread. Bridge methods and IO tasks never touch views directly: setLoadingState and
 * postLoadingState post LoadingStateAction instead. Timestamps from elapsedRealtime, each with its
 * own cooldown, drop bridge callbacks that repeat within a short window.
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import app.adapter2.MultiTypeAdapter
import app.layout.MainScreenBinding
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import app.ui.InstagramJsBridge
import app.ui.PopupWebChromeClient
import app.ui.PreferenceHelper
import app.ui.StoriesStorage
import app.ui.SwitchingWebViewClient
import helper.WebViewHelper
import app.download.ui.RefreshListJob
import logging.ErrorLogger
import app.dialogs.DialogUtils
import utils.HtmlParser
import app.download.tasks.DownloadViewModel
import app.download.tasks.FunctionObserver
import app.download.tasks.TaskLambda

import java.util.ArrayList
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VideoDownloadFragment : Fragment() {

    /**
     * The JvmField values here are static, so every instance and Java caller shares one copy;
     * userId and sessionId are spliced into the Cookie header that loadUrlWithCookies sends.
     */
    companion object {
        @JvmField
        var cookieToken: String? = ""
        @JvmField
        var userId: String? = ""
        @JvmField
        var sessionId: String? = ""
        /**
         * A single static list view shared by all instances; dismissPopup hides it whichever
         * fragment set it.
         */
        @JvmField
        var resultList: RecyclerView? = null

        // Several collected results are handed on through the fragment (BuildVideoInfoSuspend,
        // ImageSaveTask).
        @JvmStatic fun notifyVideoInfoReady(fragment: VideoDownloadFragment) = fragment.publishResults()
        @JvmStatic fun refreshResults(fragment: VideoDownloadFragment) = fragment.publishResults()

        // After a page finishes loading (SwitchingWebViewClient, on IO): the web view's cookies
        // for url are read and the Instagram session values stored (SessionCookieLoader).
        @JvmStatic
        fun handlePageFinished(url: String) {
            // getCookie gives null when the web view holds no cookie for this URL; returning here
            // means SessionCookieLoader only ever runs with a cookie string.
            val cookies = CookieManager.getInstance().getCookie(url) ?: return
            SessionCookieLoader(cookies, null).invoke(null, null)
        }
    }

    /**
     * Set in onCreateView; every access in this class goes through ?., so a call made before the
     * view exists does nothing rather than throwing.
     */
    @JvmField var binding: MainScreenBinding? = null

    /**
     * A private second name for binding with no storage of its own; writing either one changes the
     * other.
     */
    private var _binding: MainScreenBinding? get() = binding; set(value) { binding = value }

    @JvmField
    var popupWindow: PopupWindow? = null

    @JvmField
    var pageTitle = ""
    /**
     * parseThreadsPage's memory of the last media URL it handled, video or primary image alike,
     * used to skip a page it has already processed.
     */
    var lastVideoUrl: String = ""
    var lastImageUrl: String = ""
    var referer: String = ""
    @JvmField
    var cookieHeader: String = ""
    @JvmField
    var postId = ""
    @JvmField
    var mediaType = ""

    @JvmField
    var videoTitle: String? = null
    @JvmField
    var videoUrl: String? = null
    @JvmField
    var thumbnailUrl: String? = null
    var authorName: String? = null
    var imageUrl: String? = null
    var mediaUrl: String? = null
    @JvmField
    var currentUrl: String? = null
    var lastUrl: String? = null
    var User1: String? = null
    val masterPlaylistUrl get() = authorName
    var lastFetchTime = 0L
    val fetchInterval = 3000
    /**
     * Has no storage of its own: reading or writing downloadPageUrl reads or writes cookieHeader.
     */
    var downloadPageUrl: String get() = cookieHeader; set(value) { cookieHeader = value }
    val mediaUrls: ArrayList<String> = arrayListOf()
    var pendingUrl = ""
    var lastSource = ""
    // ScriptFileLoader reads the site scripts into these fields: common.js, xvideos.js, youporn.js, xhamster.js, xnxx.js
    val pornhubScript get() = videoUrl
    val xvideosScript get() = thumbnailUrl
    val youpornScript get() = videoTitle
    val xhamsterScript get() = postId
    val xnxxScript get() = mediaType

    var userAgent = ""

    /**
     * Set by pauseWebView and cleared by resumeWebView, whether or not the WebView was attached at
     * that moment.
     */
    @JvmField
    var paused = false
    /**
     * dismissPopup sets this to true and clears popupShown in the same call.
     */
    @JvmField
    var popupDismissed = false
    @JvmField
    var popupShown = false
    @JvmField
    var loading = false
    @JvmField
    var ready = false
    /**
     * Flipped by every animateOverlay call, independent of that call's show argument.
     */
    @JvmField
    var visible = true
    @JvmField
    var active = false
    /**
     * Elapsed-realtime mark of the last accepted Threads parse, compared with threadCooldownMs
     * (500 ms) using >=.
     */
    @JvmField
    var lastThreadsParse = 0L
    /**
     * Set when getFBVideo accepts a call. With fbCooldownMs at 500, a call accepted at 10,000 ms
     * blocks a call at 10,400 ms (400 < 500); the next call at 10,500 ms passes.
     */
    @JvmField
    var lastFbParse = 0L
    /**
     * onSinglePostData compares against this with a strict >, so with postCooldownMs 3000 a call
     * exactly 3000 ms after the last accepted one is still dropped.
     */
    @JvmField
    var lastPostParse = 0L
    @JvmField
    val postCooldownMs = 3000
    val threadCooldownMs = 500
    @JvmField
    val fbCooldownMs = 500

    /**
     * Filled by the background tasks and read by publishResults; videoInfoList and videoList below
     * refer to this same list object. saveThreadsMedia and parseThreadsPage clear it before a new
     * batch.
     */
    @JvmField val results: ArrayList<renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo> = arrayListOf()
    /**
     * A single adapter instance, reached both as a field and through getMediaAdapter.
     */
    @JvmField
    val mediaAdapter = MultiTypeAdapter(1)
    // Java reads the adapter both as a field (ActionHandler) and through its getter (PopupShowCallback).
    fun getMediaAdapter(): MultiTypeAdapter = mediaAdapter
    // The results list under the name BuildVideoInfoSuspend uses (the same list).
    @JvmField val videoInfoList = results
    // LinkedInLinkLoader's names: the results list, and handing it on once filled (as ImdbLoader
    // does with startPageLoad).
    val videoList get() = results
    fun showResults() = startPageLoad()
    // Before a back press closes an overlay (ActivityActionTask): the suggestions popup is closed.
    fun prepareForBack() = dismissPopup()
    // A Fandom video page (SwitchingWebViewClient, on IO): its media description is read and the
    // mp4 sources become results (FandomLinkLoader2).
    suspend fun loadFandomVideo(url: String) = FandomLinkLoader2(this, url).load()
    // The Facebook page's download control (SwitchingWebViewClient): the floating download
    // button is shown, as on Threads pages; left and bottom are the CSS offsets a page script
    // would place it at.
    fun showFacebookDownloadButton(left: String, bottom: String) {
        binding?.downloadButton?.visibility = View.VISIBLE
    }
    fun setLoading(isLoading: Boolean) = setLoadingState(isLoading)
    // The video options sheet, shown on the main thread (ActionRunnable kind 6).
    fun showVideoOptions() {
        Handler(Looper.getMainLooper()).post(ActionRunnable(this, 6))
    }
    /**
     * Lazy, so requireContext only runs on first use; touching settings before the fragment is
     * attached would throw IllegalStateException.
     */
    private val settingsLazy = lazy { PreferenceHelper(requireContext()) }

    val settings: PreferenceHelper by settingsLazy
    /**
     * Koin's activityViewModel scopes the model to the host activity, so the results handed to it
     * outlive this fragment.
     */
    val viewModel: DownloadViewModel by activityViewModel()
    val model get() = viewModel
    val preferences get() = settings

    // The fragment's root view, the name ActionRunnable and DelayedPostCoroutine post to.
    val rootView: View? get() = view
    // HomeObserver kind 15 marks a reused browser as the active one.
    fun setActive(value: Boolean) { active = value }
    // Java callers (the suggestion list's click handler) clear the flag through the setter form.
    fun setPopupShown(value: Boolean) { popupShown = value }
    // An address or a search URL typed in the browser (DispatchLambda kind 16): shown in the
    // address field and loaded with the session cookies.
    fun loadUrl(url: String) {
        binding?.searchBinding?.searchInput?.setText(url)
        loadUrlWithCookies(url)
    }
    // Ends typing in the address field: focus and keyboard go, the suggestions are closed.
    fun closeSearch() {
        binding?.searchBinding?.searchInput?.clearFocus()
        app.ui.AppUtils.hideKeyboard(binding?.searchBinding?.searchInput)
        dismissPopup()
    }
    // The renditions parsed into results (DailymotionParseCoroutine) go to the options sheet.
    fun showQualityDialog() = publishResults()
    fun showProgress(show: Boolean) = setLoadingState(show)
    // MainFragmentTask kind 6: the page in the browser is loaded again.
    fun refresh(reload: Boolean) {
        if (reload) binding?.webView?.reload()
    }
    // Set while VideoOptionsSheet is resumed; cleared when it is closed without a download.
    @JvmField
    var optionsShowing = false
    fun onOptionsResumed() { optionsShowing = true }
    fun onOptionsDismissed() {
        optionsShowing = false
        // Closing the sheet without a download also ends the loading indicator started when the
        // fetch began.
        setLoadingState(false)
    }

    fun publishResults() {
        // Passes the results list and the model's current pageLink; the list may still be filled
        // by later tasks since it is the same object.
        model.submitResults(results, model.pageLink)
        // Whatever thread publishResults runs on, ActionRunnable kind 0 runs on the main looper at
        // least 100 ms later.
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 0), 100L)
    }

    fun postLoadingState(value: Boolean) {
        // Posts through a main-looper Handler rather than view?.post, so the action is queued even
        // while the fragment has no view; kind 1 here differs from setLoadingState's kind 0.
        Handler(Looper.getMainLooper()).post(LoadingStateAction(value, this, 1))
    }

    // Collected results are checked against the network and handed on, as ResolutionLoader does.
    fun startPageLoad() {
        // Runs on IO within lifecycleScope, so the check is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { NetworkCheckCoroutine(this@VideoDownloadFragment).check() }
    }

    fun scheduleRefresh() {
        // The same action kind 6 that showVideoOptions posts, delayed by 500 ms.
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 6), 500L)
    }

    @JvmField var loadingTimer = Timer()
    fun startLoadingTimer() {

        try {
            loading = true
            // A cancelled Timer cannot schedule again, so the old one is cancelled (stopping any
            // earlier repeating task) and a fresh Timer replaces it; at most one loading timer
            // runs.
            loadingTimer.cancel()
            loadingTimer = Timer()
            // First run 20,000 ms from now, then again every 20,000 ms until the next
            // startLoadingTimer cancels it.
            loadingTimer.schedule(MainThreadTimerTask(this, true), 20000, 20000)


        } catch (e: Exception) {
            // Scheduling errors are logged instead of propagating, but loading has already been
            // set to true.
            ErrorLogger.log(e, StringBuilder("startTimerForLoading "), "GeneralWebView__")

        }

    }

    /**
     * Slides overlayLayout from the top over duration milliseconds; if view is null, the cast to
     * ViewGroup throws and the catch below absorbs it.
     */
    fun animateOverlay(show: Boolean, duration: Long) {
        try {

            // Start the transition on the fragment's root view and change the visibility
            val transitionSet = Slide(Gravity.TOP).apply {
                setDuration(duration)  // Set custom duration
                binding?.overlayLayout?.let { addTarget(it) }
            }
            // beginDelayedTransition must run before the visibility change so the transition
            // captures the start state; the Slide targets only overlayLayout.
            TransitionManager.beginDelayedTransition(view as ViewGroup, transitionSet)

            // Change visibility after applying the transition
            binding?.overlayLayout?.isVisible = show
            binding?.overlayLayout?.bringToFront()
            // Toggles visible rather than copying show.
            visible = !visible

        } catch (e: Exception) {
            // Handle the exception
            e.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val inflate = MainScreenBinding.inflate(inflater, container, false)
        _binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        binding?.let {
            val webView = it.webView
            if (webView.isAttachedToWindow) {
                webView.removeAllViews()
                webView.destroyDrawingCache()
                webView.clearHistory()
                webView.clearCache(true)
                webView.webChromeClient = null
                // Loading about:blank after clearing history and cache leaves the WebView on an
                // empty page; all of this is skipped if it is no longer attached.
                webView.loadUrl("about:blank")
            }
        }
        dismissPopup()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers acts on JavaScript timers for every WebView in the process, not only this
        // one.
        binding?.webView?.resumeTimers()

        // Existing observers are removed first so each onResume leaves exactly one observer on
        // browserState instead of stacking a new one.
        model.browserState.removeObservers(viewLifecycleOwner)
        model.browserState.observe(viewLifecycleOwner, FunctionObserver(6, BrowserCallbacks(this, 1)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.progressBar?.visibility = View.GONE
        binding?.searchBinding?.searchInput?.isEnabled = true

        // Get the "url" string from arguments
        currentUrl = arguments?.getString("url")

        binding?.searchBinding?.searchInput?.setText(currentUrl)
        lastUrl = currentUrl

        WebViewHelper.setupWebView(binding?.webView)

        // Update the tab count view with either the default value or the correct count
        binding?.tabCountView?.text = when (settings.prefs?.getInt("num_of_tabs",0)) {
            0 -> requireContext().getString(R.string.no_tab_available)
            else -> settings.prefs?.getInt("num_of_tabs",0).toString()
        }


        // Shared preferences
        val prefs = StoriesStorage.prefs
        // False when the prefs object is null or the key was never stored.
        val adtSiteHdVideoDownloaderApp = prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) ?: false

        // Check and launch coroutine if needed
        if (adtSiteHdVideoDownloaderApp) {
            // This scope is not tied to the fragment's lifecycle, so the loader keeps running
            // after the view is destroyed.
            CoroutineScope(Dispatchers.IO).launch(block = ScriptFileLoader(this, null) as suspend CoroutineScope.() -> Unit)
        }

        // Load URL with cookies unless it is an Instagram Lite package link
        if (currentUrl == null || !currentUrl!!.contains("package=com.instagram.lite")) {
            if (currentUrl != null)
                loadUrlWithCookies(currentUrl!!)
        }

        // Apply the user agent for the URL
        if (currentUrl != null)
            applyUserAgent(currentUrl!!)

        // Add the JavaScript bridges
        binding?.webView?.addJavascriptInterface(this, "mJava")
        binding?.webView?.addJavascriptInterface(this, "INTERFACE")
        binding?.webView?.addJavascriptInterface(this, "PinterestLoaded")
        binding?.webView?.addJavascriptInterface(this, "Vimeo")
        // These three bridges are separate objects; only the first four names share the fragment
        // itself.
        binding?.webView?.addJavascriptInterface(VideoJsBridge(this), "ThVideoDownloadJs")
        binding?.webView?.addJavascriptInterface(ImageListJsBridge(), "ThMediaJs")
        binding?.webView?.addJavascriptInterface(WebViewJsBridge(), "ThImageDownloadJs")

        // Set third-party cookies accepted by the WebView
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)

        // Add dataGet JavaScript interface
        binding?.webView?.let {
            // The Instagram bridge is given this same WebView instance, the one it is registered
            // on.
            it.addJavascriptInterface(
                InstagramJsBridge(this@VideoDownloadFragment, it),
                "dataGet"
            )
        }

        // Set layer type to hardware
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Set WebChromeClient
        binding?.webView?.webChromeClient = PopupWebChromeClient(binding?.progressBar, activity as androidx.appcompat.app.AppCompatActivity?, binding?.webView)
        // SwitchingWebViewClient receives this fragment; its page-finished path reaches the
        // companion's handlePageFinished.
        binding?.webView?.webViewClient = SwitchingWebViewClient(6, this)

        // Set OnScrollChangeListener
        binding?.webView?.setOnScrollChangeListener(
            SearchBarScrollListener(this)
        )

        // Each button gets the same listener class, told apart only by its kind number, 0 through
        // 5.
        binding?.backButton?.setOnClickListener(ActionClickListener(this, 0))
        binding?.refreshButton?.setOnClickListener(ActionClickListener(this, 1))
        binding?.forwardButton?.setOnClickListener(ActionClickListener(this, 2))
        binding?.shareButton?.setOnClickListener(ActionClickListener(this, 3))
        binding?.menuButton?.setOnClickListener(ActionClickListener(this, 4))
        binding?.moreButton?.setOnClickListener(ActionClickListener(this, 5))
        // The pull-to-refresh gesture runs ActionRunnable kind 14 directly on the main thread
        // instead of posting it.
        binding?.swipeRefresh?.setOnRefreshListener { ActionRunnable(this@VideoDownloadFragment, 14).run() }
        binding?.searchBinding?.searchInput?.onFocusChangeListener =
            BrowserSearchFocusListener(this@VideoDownloadFragment)

        binding?.searchBinding?.searchInput?.setOnEditorActionListener(
            SearchEditorActionListener(0, this)
        )

        binding?.searchBinding?.searchInput?.addTextChangedListener(
            SearchTextWatcher(this, view)
        )

        // Tied to viewLifecycleOwner, so both observers are removed automatically when the view is
        // destroyed.
        model.downloadStatus.observe(viewLifecycleOwner, FunctionObserver(6, BrowserCallbacks(this, 2)))
        model.mediaStatus.observe(viewLifecycleOwner, FunctionObserver(6, BrowserCallbacks(this, 3)))
    }

    @Throws(JSONException::class)
    @JavascriptInterface
    fun getFBVideo(html: String, type: Int) {
        // The timestamp is taken before any parsing, so a call that throws later still blocks the
        // next 500 ms.
        if (!isFbCooldownOver()) return
        lastFbParse = SystemClock.elapsedRealtime()

        // Type 1 reads the first div's data-extra attribute; 69 and every other type read
        // data-store instead.
        when (type) {
            1 -> {
                val scriptTag = Jsoup.parse(html)
                val extraDiv = scriptTag.select("div").first()
                // If the div or the attribute is missing, the text given to JSONObject is not an
                // object, so a JSONException leaves this method, as @Throws declares.
                val jsonData = JSONObject(extraDiv?.attr("data-extra").toString())

                if (jsonData.has("dash_manifest")) {
                    val fbDashManifest = jsonData.getString("dash_manifest")
                    val extractFbImage = scriptTag.selectFirst("img")
                    val fbImageUrl = extractFbImage?.attr("src")

                    // Jsoup's Elements.attr returns the first match's data-video-id, or an empty
                    // string when none exists, in which case the URL ends at "v=".
                    val fbVideoUrl = "https://m.facebook.com/watch/?v=" + scriptTag.select(
                        "div[data-video-id]"
                    ).attr("data-video-id")

                    // Kind 0 passes the image URL first and the watch URL fourth; the kind 1 call
                    // below swaps those positions, so each call must match its kind in
                    // FbVideoAction.
                    view?.post(FbVideoAction(fbImageUrl, this, fbDashManifest, fbVideoUrl, 0))
                } else if (extraDiv?.hasAttr("data-video-url") == true) {
                    // When there is no dash manifest but the div carries a direct video URL, the
                    // parsed document and div go to an IO task instead.
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = FacebookVideoLaunchTask(
                            this,
                            scriptTag,
                            extraDiv,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            69 -> {
                val scriptTag = Jsoup.parse(html)
                val extraDiv = scriptTag.select("div").first()
                val jsonData = JSONObject(extraDiv?.attr("data-store").toString())

                if (jsonData.has("dashManifest")) {
                    val fbDashManifest = jsonData.getString("dashManifest")
                    val videoInfo = "https://m.facebook.com/watch/?v="
                    val videoID = jsonData.getString("videoID")
                    val thumbUrl = HtmlParser.findImagePath(html)
                    // The scheme text is prefixed to whatever path findImagePath returns.
                    val miniImgUrl = "https" + thumbUrl
                    val fbVideoUrl = videoInfo + videoID
                    view?.post(FbVideoAction(fbVideoUrl, this, fbDashManifest, miniImgUrl, 1))
                }
            }

            else -> {
                val scriptTag = Jsoup.parse(html)
                val extraDiv = scriptTag.select("div").first()
                val jsonData = JSONObject(extraDiv?.attr("data-store").toString())

                if (jsonData.has("dashManifest")) {
                    val fbDashManifest = jsonData.getString("dashManifest")
                    val videoInfo = "https://m.facebook.com/watch/?v="
                    val fbVideoUrl = videoInfo + jsonData.getString("videoID")

                    try {
                        // The try covers only posting the action; exceptions thrown later when
                        // FbVideoFetchAction runs on the UI thread are not caught here.
                        view?.post(FbVideoFetchAction(fbVideoUrl, this, fbDashManifest))
                    } catch (e: Exception) {
                        Log.d("fbTag", "getAllUrl: 1st Exception $e ")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun getFBVideo2(type: String?, dash_manifest: String?, img: String?) {
        // No cooldown applies here; the values from the page script are passed through as
        // received.
        view?.post(FbVideoAction(this, dash_manifest, type, img))
    }


    @Suppress("TooGenericExceptionCaught")
    @JavascriptInterface
    fun getFbPermalinkData(html: String, type: String) {
        // Loading is shown at once; it ends either through the timer and task path below or
        // through setLoadingState(false) when nothing is found.
        setLoadingState(true)
        val doc: Document = Jsoup.parse(html)
        val element = doc.select("video").first()
        val fbVideoUrl = element?.attr("src")
        var thumbnailURL =
            doc.select("div.x5yr21d.x1n2onr6.xh8yej3 img").attr("src").replace("&amp;", "&")
        // Type "1" means Facebook; any other value, null included, is treated as Instagram.
        val caption = if (type == "1") "Facebook" else "Instagram"
        var videoUrl = ""
        var mediaType = caption
        var urlType = "MP4_TYPE_URL"
        var qualityMp4 = "480"
        // A valid video src wins: name "<caption>-<ms>_SD", quality "480". Otherwise a valid
        // thumbnail becomes an image download: for type "2" the name is "Instagram Image-<ms>",
        // with urlType and quality both "Image".
        if (URLUtil.isValidUrl(fbVideoUrl)) {
            mediaType = caption + "-" + System.currentTimeMillis() + "_SD"
            videoUrl = fbVideoUrl.toString()
        } else if (URLUtil.isValidUrl(thumbnailURL)) {
            videoUrl = thumbnailURL
            mediaType = "$caption Image-" + System.currentTimeMillis()
            urlType = "Image"
            qualityMp4 = "Image"
        }
        // Example: a video is found but no image, so the thumbnail becomes the video URL; with
        // neither found, both stay empty and the else branch below runs.
        if (!URLUtil.isValidUrl(thumbnailURL)) {
            thumbnailURL = videoUrl
        }
        if (videoUrl != "") {
            // The timer starts before the task, so its first run comes 20 seconds after the
            // download begins.
            startLoadingTimer()
            lifecycleScope.launch(
                Dispatchers.IO,
                block = PermalinkDownloadTask(
                    videoUrl,
                    this,
                    mediaType,
                    thumbnailURL,
                    urlType,
                    qualityMp4,
                    caption,
                    null
                )
            )
        } else {
            // Loading is cleared before the toast; requireActivity throws if the fragment is no
            // longer attached.
            setLoadingState(false)
            val h = requireActivity()
            Toast.makeText(
                h,
                getString(R.string.unable_to_fetch_video),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    fun fetchData(url: String?, str: String?, str1: String?) {
        // isAdded keeps a detached fragment from starting a fetch; TaskLambda kind 6 receives str
        // and str1 with the fetched page.
        if (isAdded) {
            WebViewHelper.fetchPage(
                url,
                TaskLambda(this, str, str1, 6)
            )
        }
    }

    /**
     * Flags are updated before dismiss, so they already read as closed even if dismiss throws into
     * the catch.
     */
    fun dismissPopup() {
        try {
            popupDismissed = true
            popupShown = false
            popupWindow?.dismiss()
            popupWindow = null
            // resultList is static, so this hides the list whichever instance assigned it.
            resultList?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Order: close the popup, optionally record a Home entry, prune old entries, destroy the
     * WebView, detach observers, then remove this fragment.
     */
    fun closeFragment(home: Boolean) {
        try {
            dismissPopup()
            // Save a "Home" entry with the current timestamp only if home is true
            if (home) {
                model.insertData(
                    "Home",
                    "Home",
                    System.currentTimeMillis()
                )
            }

            // Runs on every close, whether or not a Home entry was just added.
            model.repository.deleteOldEntries()

            // Clean up WebView resources
            binding?.let {
                val webView = it.webView
                if (webView.isAttachedToWindow) {
                    webView.removeAllViews()
                    webView.destroyDrawingCache()
                    webView.clearHistory()
                    webView.clearCache(true)
                    webView.destroy()
                }
            }
            model.browserState.removeObservers(viewLifecycleOwner)
            // Handle fragment back navigation
            val activity = requireActivity()
            if (activity is MainActivity) {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // With an empty back stack nothing is removed; the call then only performs the
                // cleanup above.
                if (fragmentManager.backStackEntryCount > 0) {
                    transaction.remove(this@VideoDownloadFragment)
                    // commitAllowingStateLoss avoids the exception a plain commit throws after the
                    // activity saved its state.
                    transaction.commitAllowingStateLoss()
                    fragmentManager.popBackStack()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveThreadsMedia(
        lstVideos: ArrayList<String>,
        lstImages: ArrayList<String>,
        link: String,
        title: String
    ) {
        // Both tasks get the same total, so each sees the overall count. Example: 2 videos and 3
        // images launch two tasks, each told 5.
        val totalDownloads = lstVideos.size + lstImages.size
        results.clear()
        if (lstVideos.isNotEmpty()) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = BuildVideoInfoSuspend(totalDownloads, null, title, link, lstVideos, this) as suspend CoroutineScope.() -> Unit
            )
        }

        // Loading is switched off here only when there are no images; with videos only it is left
        // on while that task runs.
        if (lstImages.isNotEmpty()) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = ImageSaveTask(totalDownloads, null, title, link, lstImages, this) as suspend CoroutineScope.() -> Unit
            )
        } else {
            setLoadingState(false)
        }
    }

    fun downloadIfConnected(lstImages: ArrayList<String>, lstVideos: ArrayList<String>, title: String) {
        if (isAdded) {
            // Loading is ended before the network check, so it is off in both the connected and
            // the no-internet case.
            setLoadingState(false)
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Connected means the active network reports NET_CAPABILITY_INTERNET; no active
            // network or no capabilities counts as false.
            val isConnected = connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false

            if (isConnected) {
                if (lstImages.isNotEmpty()) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = InstagramImageSaveTask(lstImages, title, this, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                if (lstVideos.isNotEmpty()) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = InstagramUrlSaveTask(lstVideos, title, this, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            } else {
                DialogUtils.showNoInternetDialog(requireActivity())
            }
        }
    }
    @JavascriptInterface
    fun onSinglePostData(html: String?, type: String?) {
        // Reads the address field rather than any argument; this local hides the currentUrl
        // property.
        val currentUrl = binding?.searchBinding?.searchInput?.text.toString()

        // The timestamp is refreshed before the URL test, so a call on a non-post page also starts
        // the 3000 ms cooldown.
        if (SystemClock.elapsedRealtime() - lastPostParse > postCooldownMs) {
            lastPostParse = SystemClock.elapsedRealtime()
            val isValid = currentUrl.contains("/reel/") || currentUrl.contains("/p/")
            if (isValid) {
                setLoadingState(true)
                // Last path segment of the post URL
                val l = currentUrl.substringBeforeLast("/").substringAfterLast("/")
                // The string resource is used as a format with one placeholder, filled with the
                // post segment plus "/?", for example "ABC123/?".
                val format = String.format(requireContext().getString(R.string.key_to_singlepost), "$l/?")
                InstagramJsBridge(this@VideoDownloadFragment, binding?.webView).requestPage(
                    format,
                    currentUrl,
                    type
                )
            }
        }
    }

    fun isFbCooldownOver(): Boolean {
        // Uses >=, so a call exactly 500 ms after the last accepted one is allowed.
        return SystemClock.elapsedRealtime() - lastFbParse >= fbCooldownMs
    }

    fun showDownloadDialog() {
        val activity = requireActivity()
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false

        if (isConnected) {
            // Only with a working connection is the info dialog (InfoDialogAction kind 1) shown;
            // otherwise the no-internet dialog replaces it.
            DialogUtils.showInfoDialog(activity, InfoDialogAction(1))
        } else {
            DialogUtils.showNoInternetDialog(requireActivity())
        }
    }

    fun loadUrlWithCookies(s: String) {
        try {
            // Referer and user agent both come from the address field text, not from the URL being
            // loaded.
            val referer = binding?.searchBinding?.searchInput?.text?.toString()
            applyUserAgent(referer.toString())
            // Built from the static companion values, so every instance sends the same session
            // cookie.
            val cookieHash =
                "ds_user_id=${userId}; sessionid=${sessionId};"

            val headers = listOf(
                Pair("Cookie", cookieHash),
                Pair("Accept", "*/*"),
                Pair("Accept-Encoding", "identity, gzip, deflate, br"),
                Pair("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6;q=0.5"),
                Pair("x-requested-with", ""),
                Pair("Referer", referer),
                Pair("Content-type", "application/x-www-form-urlencoded; application/json; charset=utf-8")
            ).toMap()
            // WebView.loadUrl with a header map applies those headers to this navigation request
            // only; later links the page follows do not carry them.
            binding?.webView?.let { webView ->
                webView.loadUrl(s, headers)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    fun setLoadingState(isLoading: Boolean) {
        // view?.post runs on the UI thread and does nothing while the fragment has no view.
        view?.post(LoadingStateAction(isLoading, this, 0))
    }

    fun parseThreadsPage(html: String) {
        val doc: Document = Jsoup.parse(html)

        // Extract main card content
        val mainCard = doc.select("div.x1exu5d8.x1je5yn9.x889kno")

        // Extract video URL (prioritize x1lliihq, fallback to any video with src)
        val videoUrl = mainCard.select("video.x1lliihq.x5yr21d.xh8yej3").firstOrNull()?.attr("src")
            ?: doc.select("video[src]").first()?.attr("src")

        // Extract images and videos from the second container
        val postContainer = doc.select("div.xc3bgvm.xmper1u.x2pgyrj")
        // This local list hides the videoList property; only the local one is passed on.
        val videoList = postContainer.select("video").mapTo(ArrayList<String>()) { it.attr("src") }
        var imageUrls = postContainer.select("img").mapTo(ArrayList<String>()) { it.attr("src") }
        val thImgUrls = ArrayList<String>()
        // Gallery images are collected from picture elements whose img has a src, in document
        // order.
        val galleryContainer = doc.selectFirst(".x1xmf6yo")

        if (galleryContainer != null) {
            val pictures = galleryContainer.select("picture")
            for (pic in pictures) {
                val img = pic.selectFirst("img")
                if (img != null && img.hasAttr("src")) {
                    val src = img.attr("src")
                    thImgUrls.add(src)
                }
            }
        }
        // Extract primary image
        val primaryImageUrl = doc.select("div.x1exu5d8.x1je5yn9.x889kno picture").select("img").firstOrNull()?.attr("src")

        // Fall back to the gallery images when the post container has none
        if (imageUrls.isEmpty() && thImgUrls.isNotEmpty()) {
            imageUrls = thImgUrls
        }

        // Prevent duplicate processing
        val isDuplicate = videoList.isEmpty() && imageUrls.isEmpty() ||
                (lastVideoUrl == videoUrl || videoUrl == null) &&
                (lastVideoUrl == primaryImageUrl || primaryImageUrl == null) && thImgUrls.isEmpty()

        // Cases: not duplicate means a full post rebuild; otherwise a new single video; otherwise
        // a new primary image; otherwise nothing new. Example: empty containers and gallery but an
        // unseen video src elsewhere give the second branch. Storing that src makes the same page
        // next time fall to the last branch.
        when {
            !isDuplicate -> {
                // Update last processed URL
                if (videoUrl != null) {
                    lastVideoUrl = videoUrl
                }

                if (activity != null) {
                    results.clear()
                    postLoadingState(true)
                    val currentTime = SystemClock.elapsedRealtime()
                    // The 500 ms cooldown gates only saveThreadsMedia; results are already cleared
                    // and loading shown before this check.
                    if (currentTime - lastThreadsParse >= threadCooldownMs) {
                        lastThreadsParse = currentTime
                        val title = binding?.searchBinding?.searchInput?.text?.toString().orEmpty()
                        saveThreadsMedia(videoList, imageUrls, title, "Threads")
                    }
                }
            }

            // Reached when the containers gave nothing new but a single valid video URL differs
            // from the remembered one.
            lastVideoUrl != videoUrl && videoUrl != null && URLUtil.isValidUrl(videoUrl) -> {
                lastVideoUrl = videoUrl
                if (activity != null) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = AddThreadsVideoJob(null, videoUrl, this) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            // Fallback for the primary image if no new video is found
            lastVideoUrl != primaryImageUrl && primaryImageUrl != null && URLUtil.isValidUrl(primaryImageUrl) -> {
                // The image is stored in lastVideoUrl too, so videos and primary images share one
                // remembered URL.
                lastVideoUrl = primaryImageUrl
                if (activity != null) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = ThreadsImageFetchTask(null, primaryImageUrl, this) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                // Handle the case where no valid media is found
                postLoadingState(false)
            }
        }
    }


    /**
     * WebView.onPause is called only while attached; the paused flag is set either way.
     */
    fun pauseWebView() {
        val webView = binding?.webView
        if (webView?.isAttachedToWindow == true) {
            binding?.webView?.onPause() // Safely call only if attached
        }
        // Set after the attached check, so paused is true even when the WebView was not paused.
        paused = true
    }

    fun resumeWebView() {
        // Cleared before the attached check, so the flag reads resumed even if WebView.onResume is
        // skipped.
        paused = false
        val webView = binding?.webView
        if (webView?.isAttachedToWindow == true) {
            binding?.webView?.onResume()  // Call only if the WebView is attached
        }
    }


    fun applyUserAgent(url: String) {
        // Inside apply, settings resolves to the WebView's own WebSettings, not the fragment's
        // PreferenceHelper property.
        binding?.webView?.apply {
            // Check if the URL is a Facebook URL
            val isFacebookUrl = url.contains("facebook.com", ignoreCase = false) ||
                    url.contains("fb://fullscreen_video", ignoreCase = false) ||
                    url.contains("fb://fullscreen_video", ignoreCase = false)

            // Determine if it's a Threads or Instagram URL
            val isInstagramUrl = url.contains("threads.net/", ignoreCase = false) ||
                    url.startsWith("https://www.instagram.com/", ignoreCase = false)
            val currentUrl = binding?.searchBinding?.searchInput?.text?.toString()
            // The Dailymotion test uses the address field text, while the Facebook and Instagram
            // tests use the url argument.
            val isDailyMotionUrl = currentUrl?.startsWith("https://www.dailymotion.com/", ignoreCase = false)!!

            if (!isFacebookUrl && !isInstagramUrl && !isDailyMotionUrl) {
                val androidUserAgent =
                    "Mozilla/5.0 (Linux; Android 6.0.1; SM-J500M Build/MMB29M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36 Instagram 37.0.0.21.97 Android (23/6.0.1; 640dpi; 1440x2560; samsung; en-US; SM-N910F; trlte; qcom; pt_PT; 98288242)"
                settings.userAgentString = androidUserAgent
            } else {
                // A null user agent makes WebSettings fall back to the system default.
                settings.userAgentString = null
            }
        }
    }

    fun fetchDailymotionVideo(pageUrl: String?, title: String) {
        // Parsing runs on IO within lifecycleScope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { DailymotionParseCoroutine(pageUrl.toString(), title, this@VideoDownloadFragment).invoke(this) }
    }

    fun fetchPinterestVideo(url: String, title: String) {
        lifecycleScope.launch(Dispatchers.IO, block = PinterestVideoFetchTask(null, url, title, this) as suspend CoroutineScope.() -> Unit)
    }

    fun startBackgroundTask() {
        lifecycleScope.launch(Dispatchers.IO, block = BackgroundTask(this, null))
    }

    /**
     * Loading ends at once; ActionRunnable kind 5 runs on the main looper after delay
     * milliseconds.
     */
    fun finishLoadingAfter(delay: Long) {
        setLoadingState(false)
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this, 5), delay)
    }


}
