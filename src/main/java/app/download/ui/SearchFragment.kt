/*
 * Drives a search screen that turns typed or shared text into a page to open in the app's web
 * view. onCreateView inflates the layout and checks each required child before building the
 * binding. onViewCreated then loads a native ad, attaches observers to the view model's LiveData,
 * wires click, scroll, focus, editor and text listeners, and walks the view tree to add touch
 * listeners. Text ends in searchOrOpenUrl, which opens a link, runs an engine search, hands the
 * text to ActionHandler or shows a notice dialog, and then resets the input through
 * hideSuggestions. The companion flags are static state shared by every instance, and isActive is
 * true only from onViewCreated until onDestroyView.
 */
package app.download.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import java.net.URLEncoder
import androidx.appcompat.app.AppCompatActivity as h_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.activity.result.ActivityResultLauncher as o_2
import androidx.fragment.app.Fragment as x_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.nl_2
import com.google.android.material.tabs.TabLayout
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.utils.SmartViewPager
import norrerio.MultiTypeAdapter as ItemsAdapter
import app.adapter2.MultiTypeAdapter
import app.callbacks3.ActionHandler
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks3.MultiTextWatcher
import app.callbacks3.TouchListener
import androidx.core.content.ContextCompat as ColorStateListLoader
import app.di.factory.ServiceFactoryLambda
import app.dialogs.DialogUtils
import app.download.tasks.DownloadViewModel
import app.download.tasks.FunctionObserver
import com.journeyapps.barcodescanner.ScanOptions as DialogHelper
import app.download.ui.HomeObserver as BrowserEventHandler
import kotlin.lazy
import app.scan.DispatchLambda
import app.ui.AdManager
import app.ui.AppUtils
import app.ui.PreferenceHelper
import app.ui.StoriesStorage
import kotlin.jvm.internal.Ref
import sequences.ProviderFunction

class SearchFragment : x_2() {
    /**
     * Null until onCreateView succeeds, so every view access in this class goes through a safe
     * call.
     */
    @JvmField
    var binding: nl_2? = null
    @JvmField
    var dialogHelper: DialogHelper? = null
    /**
     * Both hideSuggestions and searchOrOpenUrl dismiss this popup and then drop the reference.
     */
    @JvmField
    var suggestionPopup: PopupWindow? = null

    @JvmField
    var isUrlLoading = false
    /**
     * hideSuggestions sets this to true, and no code in this class sets it back to false.
     */
    @JvmField
    var isSuggestionsDismissed = false
    @JvmField
    var lastSearchTime: Long = 0L
    val searchHistory: ArrayList<*> = arrayListOf<Any>()
    /**
     * Shared text waiting to be handled; onViewCreated runs it through searchOrOpenUrl and then
     * empties it.
     */
    var pendingUrl = ""
    @JvmField
    val debounceDelayMillis = 450
    @JvmField
    val historyAdapter = MultiTypeAdapter(1)
    /**
     * Becomes the adapter of the list that onViewCreated binds, before any observer can deliver
     * data to it.
     */
    @JvmField
    val recyclerAdapter = ItemsAdapter(10)
    // Set once the history list is observed (HomeObserver kind 9), so it is observed only once.
    @JvmField
    var historyLoaded = false
    // Set when a "see more" history row is deleted (ActionHandler kind 5).
    @JvmField
    var historyModified = false

    // Names the Java callers (ActionHandler) use for the view model, the preferences and the
    // "history became empty" step; an empty history hides the section as HomeObserver kind 14 does.
    fun getViewModel() = homeViewModel
    fun getPreferences() = prefsViewModel
    fun onHistoryEmpty() = hideSeeMoreSection()

    // After the query box is emptied (HomeObserver kinds 0 and 4): the suggestions go and the
    // search icons are reset, as hideSuggestions does.
    fun clearSearch() = hideSuggestions()
    // The fragment's root view, the name DelayedPostCoroutine posts to.
    val rootView: View? get() = view

    /**
     * Built on first access without locking (LazyThreadSafetyMode.NONE), so a correct value relies
     * on every read coming from one thread, as the lifecycle and UI callbacks here do.
     */
    val homeViewModel: DownloadViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ServiceFactoryLambda(this, 22, DispatchLambda(14, this)) as () -> DownloadViewModel
    )

    /**
     * Uses the default synchronized lazy; the first of hideSeeMoreSection, searchOrOpenUrl or
     * getPreferences to run creates it.
     */
    val prefsViewModel: PreferenceHelper by lazy(ProviderFunction(9, this) as () -> PreferenceHelper)

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created; the ScanContract result goes to FragmentCallbacks
     * kind 1.
     */
    @JvmField
    val voiceSearchLauncher = registerForActivityResult(com.journeyapps.barcodescanner.ScanContract(), FragmentCallbacks(this, 1) as androidx.activity.result.ActivityResultCallback<com.journeyapps.barcodescanner.ScanIntentResult>)

    /**
     * Receives the map from each requested permission to whether it was granted, after
     * requestStoragePermission launches it.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FragmentCallbacks(this, 3) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>)

    /**
     * Inflates the layout without attaching it and checks children in a fixed order; the first
     * absent child aborts with a NullPointerException that names its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflate the view and look up every required child; the first missing one is reported
        val view = inflater.inflate(2131558549, group, false)
        // missingId always holds the id being looked up at that moment, so a break leaves the id
        // of the first absent view for the error message.
        var missingId = 2131362098
        // A do-while(false) runs exactly once and acts as a block to break out of: any break jumps
        // to the throw, and success returns from inside the block.
        do {
            // Some children are only checked for presence and are not kept; the layout must still
            // contain them, even though the binding never receives them.
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362098) as ConstraintLayout?) == null) break
            missingId = 2131362108
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362108) as ConstraintLayout?) == null) break
            missingId = 2131362112
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362112) as ConstraintLayout?) == null) break
            missingId = 2131362134
            val seeMoreLayout = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362134) as ConstraintLayout?) ?: break
            missingId = 2131362313
            val adContainer = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362313) as FrameLayout?) ?: break
            missingId = 2131362356
            val scrollView = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362356) as NestedScrollView?) ?: break
            missingId = 2131362399
            val homeButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362399) as AppCompatImageView?) ?: break
            missingId = 2131362403
            val tabsButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362403) as AppCompatImageView?) ?: break
            missingId = 2131362409
            val historyButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362409) as AppCompatImageView?) ?: break
            missingId = 2131362421
            val bookmarkButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362421) as AppCompatImageView?) ?: break
            missingId = 2131362450
            val menuButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362450) as AppCompatImageView?) ?: break
            missingId = 2131362513
            val voiceButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362513) as AppCompatImageView?) ?: break
            missingId = 2131362525
            val clearButton = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362525) as AppCompatImageView?) ?: break
            missingId = 2131362686
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362686) as AppCompatTextView?) == null) break
            missingId = 2131363014
            val seeMoreList = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363014) as RecyclerView?) ?: break
            missingId = 2131363033
            val searchEditText = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363033) as AppCompatEditText?) ?: break
            missingId = 2131363035
            val searchBar = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363035) as ConstraintLayout?) ?: break
            missingId = 2131363054
            val seeMoreText = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363054) as AppCompatTextView?) ?: break
            missingId = 2131363146
            val viewPager = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363146) as SmartViewPager?) ?: break
            missingId = 2131363204
            val tabLayout = (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363204) as TabLayout?) ?: break
            missingId = 2131363221
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363221) as ConstraintLayout?) == null) break
            missingId = 2131363302
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363302) as AppCompatTextView?) == null) break
            missingId = 2131363308
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363308) as AppCompatTextView?) == null) break
            missingId = 2131363319
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363319) as AppCompatTextView?) == null) break
            missingId = 2131363331
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363331) as AppCompatTextView?) == null) break
            missingId = 2131363369
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363369) as AppCompatTextView?) == null) break
            missingId = 2131363394
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363394) as AppCompatTextView?) == null) break
            // The inflated root is cast to ConstraintLayout, so a layout with any other root type
            // throws ClassCastException here.
            val root = view as ConstraintLayout
            // Takes 17 views with the root first, in the order of the binding's constructor;
            // swapping two views of the same type would compile but bind the wrong widget.
            binding = nl_2(
                root, seeMoreLayout, adContainer, scrollView, homeButton, tabsButton,
                historyButton, bookmarkButton, menuButton, voiceButton, clearButton,
                seeMoreList, searchEditText, searchBar, seeMoreText, viewPager,
                tabLayout
            )
            return root
        } while (false)
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // exception readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Releases the native ad that AdManager holds; onDestroyView does the same, so the ad goes
     * both when only the view is torn down and when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        //Handle the destroying of native ads
        AdManager.nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * The static isActive flag is cleared before the view goes away, so code that reads the
     * companion flag stops treating this screen as shown.
     */
    override fun onDestroyView() {
        isActive = false
        AdManager.nativeAd?.destroy()
        super.onDestroyView()
    }

    /**
     * Runs after onCreateView, so binding is already set. It marks the screen active, loads the
     * ad, attaches observers, handles pending shared text and wires listeners; touch listeners
     * come last, once the whole tree exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isActive = true
        // Comparing with == true treats a null enableAds as disabled, so no ad is requested.
        if (ActivitySplash.homeNativeAd.enableAds == true) {
            // The stored int defaults to 0 both when the key is absent and when the prefs object
            // itself is null.
            AdManager.loadNativeAd(activity, binding?.H as FrameLayout?, null, ActivitySplash.homeNativeAd,
                StoriesStorage.prefs?.getInt(
                    "nativeHomeAdHdVideoDownloaderApp",
                    0
                ) ?: 0
            )
        }
        (binding?.Q as RecyclerView?)?.adapter = recyclerAdapter

        // Each observer is tied to viewLifecycleOwner, so it goes away with the view and is
        // attached again on the next onViewCreated without piling up; the kind number picks the
        // HomeObserver case that handles the value.
        homeViewModel.sites.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 10)))
        homeViewModel.shortcuts.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 0)))
        homeViewModel.suggestions.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 1)))
        homeViewModel.load(BrowserEventHandler(this, 2))
        homeViewModel.historyItems.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 3)))
        homeViewModel.tabs.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 4)))
        homeViewModel.downloads.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 5)))
        homeViewModel.bookmarks.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 6)))
        homeViewModel.recentSearches.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 7)))
        homeViewModel.engines.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 8)))

        // The flag is static and outlives this view, so it is cleared right after use; otherwise
        // every later onViewCreated would run the same shared text again.
        if (MainActivity.isSharedTextReceived) {
            searchOrOpenUrl(pendingUrl)
            pendingUrl = ""
            MainActivity.isSharedTextReceived = false
        } else {
            // Reload when the web view fragment exists but is not visible
            val webViewFragment = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? VideoDownloadFragment
            // A reload happens only when the tagged fragment exists but is hidden; if it is
            // missing or visible, the model is left alone.
            if (webViewFragment != null && !webViewFragment.isVisible) {
                homeViewModel.reload()
            }
        }

        // Observed after the shared-text step, with the same view lifecycle owner as the observers
        // above.
        homeViewModel.webViewEvents.observe(viewLifecycleOwner, FunctionObserver(8, BrowserEventHandler(this, 15)))

        (binding?.N as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 3))
        (binding?.K as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 4))
        (binding?.J as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 5))
        (binding?.M as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 6))
        (binding?.L as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 7))
        (binding?.T as AppCompatTextView?)?.setOnClickListener(ClickHandler(this, 0))
        (binding?.O as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 1))
        (binding?.P as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 2))

        // Setup the tabs using the ViewPager
        (binding?.V as TabLayout?)?.setupWithViewPager(binding?.U as SmartViewPager?)

        (binding?.I as NestedScrollView?)?.setOnScrollChangeListener(FragmentCallbacks(this, 0))

        (binding?.R as AppCompatEditText?)
            ?.setOnFocusChangeListener(SearchFocusListener(this))
        (binding?.R as AppCompatEditText?)?.setOnEditorActionListener(SearchEditorActionListener(1, this))
        (binding?.R as AppCompatEditText?)?.addTextChangedListener(MultiTextWatcher(5, this))

        // Starts at the fragment's root, so every view in the tree except edit texts gets the
        // touch handler.
        setupTouchListeners(view)
    }

    /**
     * Ends in showDefaultTabs whenever no prompt is needed, either on Android 11 and later or when
     * both permissions are already granted; otherwise the outcome arrives in permissionLauncher's
     * callback.
     */
    fun requestStoragePermission() {

        // Storage permissions are only requested below Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            val permission = listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )

            // all needs every permission to pass the check, so a single failing permission causes
            // both to be requested again.
            if (permission.all { ColorStateListLoader.checkSelfPermission(requireContext(), it) == 0 }) {
                showDefaultTabs()
                return
            } else {
                // The two names go to RequestMultiplePermissions as an array; this return skips
                // the showDefaultTabs call at the end, which then runs only from the permission
                // callback.
                permissionLauncher.launch(
                    listOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ).toTypedArray()
                )
                return
            }
        }
        showDefaultTabs()
    }

    /**
     * Resets the search UI: marks suggestions as dismissed, shows one of two icons, hides the
     * shared suggestion list, dismisses the popup and clears isExpanded.
     */
    fun hideSuggestions() {

        isSuggestionsDismissed = true

        // With an empty box the first icon shows and the second is gone, while any text, even a
        // single space, gives the reverse; a null binding takes the else branch, where the safe
        // calls do nothing.
        if (binding != null && (binding?.R as AppCompatEditText?)?.text?.toString() == "") {
            (binding?.O as AppCompatImageView?)?.visibility = View.VISIBLE
            (binding?.P as AppCompatImageView?)?.visibility = View.GONE
        } else {
            (binding?.P as AppCompatImageView?)?.visibility = View.VISIBLE
            (binding?.O as AppCompatImageView?)?.visibility = View.GONE
        }

        // suggestionList is a static field in the companion, so this hides whatever list was last
        // stored there.
        suggestionList?.visibility = View.GONE
        suggestionPopup?.dismiss()
        suggestionPopup = null
        // Clearing isExpanded keeps the static flag in step with the popup that was just
        // dismissed.
        isExpanded = false

    }

    /**
     * Hides the three views of the section and stores seeMoreVisited as false, so the preference
     * shows the section as hidden.
     */
    fun hideSeeMoreSection() {
        (binding?.T as AppCompatTextView?)?.visibility = View.GONE
        (binding?.Q as RecyclerView?)?.visibility = View.GONE
        (binding?.y as ConstraintLayout?)?.visibility = View.GONE
        prefsViewModel.putBoolean2("seeMoreVisited", false)
    }

    /**
     * Posted to the view's message queue instead of run at once, so it runs on the UI thread after
     * the current event; when the view is null, nothing is posted and the URL is dropped.
     */
    fun openInWebView(url: String) {
        view?.post(UrlOpenTask(this, url, 2))
    }

    /**
     * Both flags are always set to true here.
     */
    fun showDefaultTabs() {
        val isHomePageEnabled = true
        val showSearchTopTabsLayout = true
        // postValue may be called from any thread, and observers get the value later on the main
        // thread; if values are posted quickly in a row, observers may see only the last one.
        homeViewModel.homePageEnabled.postValue(isHomePageEnabled)
        homeViewModel.searchTopTabsVisible.postValue(showSearchTopTabsLayout)
    }

    /**
     * Visits the tree depth-first. For example, a root that holds a bar with an edit text and an
     * icon gives listeners to the root, the bar and the icon, but not to the edit text, whose own
     * touch handling stays as it is.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener(TouchListener(2, this))
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setupTouchListeners(child)
            }
        }
    }

    fun searchOrOpenUrl(x: String) {
        (binding?.R as AppCompatEditText?)?.setText("")
        (binding?.R as AppCompatEditText?)?.clearFocus()

        suggestionPopup?.dismiss()
        suggestionPopup = null
        AppUtils.hideKeyboard(binding?.R as AppCompatEditText?)

        // The text is held in an ObjectRef so that the same mutable holder can be passed to
        // ActionHandler kind 4 below.
        val ref = Ref.ObjectRef<String>()
        ref.element = x

        // Keep only the link part starting at "https://"
        if (x.contains("https://")) {
            ref.element = x.substringAfter("https://", x)
            ref.element = "https://" + ref.element
        }

        if (URLUtil.isValidUrl(ref.element) || ref.element?.startsWith("www.") == true) {

            if (ref.element?.contains("https://www.facebook.com") == true) {
                openInWebView(ref.element.replace("www.", "m.", false))
            } else if (AppUtils.containsSupportedSite(ref.element)) {
                // A link to a supported site opens only when the stored site flag is true; a false
                // value or missing prefs object shows the notice dialog instead.
                if (StoriesStorage.prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) == true) {
                    openInWebView(ref.element ?: "")
                } else {
                    val activity: Activity? = activity
                    // The dialog needs a live activity: it is skipped when the fragment is not
                    // added or is detached, or the activity is finishing or destroyed, and any
                    // exception it throws is only printed.
                    if (activity != null && isAdded && !isDetached) {
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                DialogUtils.showNoticeDialog(activity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    hideSuggestions()
                }
            } else {
                openInWebView(ref.element ?: "")
            }
        } else if (AppUtils.containsSupportedSite(ref.element)) {
            // Text that is not a link but names a supported site becomes an engine search only if
            // the same site flag allows it.
            if (StoriesStorage.prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) == true) {
                prefsViewModel.putBoolean2("linkSearch", true)
                val selectedEngine = prefsViewModel.prefs?.getString("selectedEngine", "")

                // Engine names come from string resources and are compared case-sensitively; a
                // null, empty or unknown selectedEngine falls through to the same video search as
                // the first case.
                val searchUrl: String
                // The query is URL-encoded as UTF-8, so spaces and symbols survive being placed in
                // each engine's query parameter.
                val query = URLEncoder.encode(ref.element ?: "", "UTF-8")

                // Search with the selected engine, Google by default
                if (selectedEngine.equals(requireContext().getString(2132017447), false)) {
                    searchUrl = "https://www.google.com/search?q=${query}&tbm=vid"
                    openInWebView(searchUrl)
                } else if (selectedEngine.equals(requireContext().getString(2132017216), false)) {
                    searchUrl = "https://www.bing.com/videos/search?q=${query}"
                    openInWebView(searchUrl)
                } else if (selectedEngine.equals(requireContext().getString(2132017887), false)) {
                    searchUrl = "https://search.yahoo.com/search?p=${query}"
                    openInWebView(searchUrl)
                } else {
                    searchUrl = "https://www.google.com/search?q=${query}&tbm=vid"
                    openInWebView(searchUrl)
                }
            } else {
                val activity: Activity? = activity
                if (activity != null && isAdded && !isDetached) {
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            DialogUtils.showNoticeDialog(activity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                hideSuggestions()
            }
        } else {
            // Any other text is passed to ActionHandler kind 4, along with the stored engine and
            // the text holder, and runs only while the activity is still live.
            prefsViewModel.putBoolean2("linkSearch", true)
            val preference =
                prefsViewModel.prefs?.getString("selectedEngine", "")
            val ambiguousArgumentHandler = ActionHandler(preference, ref, this, 4)

            val activity: Activity? = activity
            if (activity != null && isAdded && !isDetached) {
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ambiguousArgumentHandler.invoke(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Every branch reaches this point, so both preference flags are set and the input is reset
        // even after a notice dialog.
        prefsViewModel.putBoolean2("linkSearch", true)
        prefsViewModel.putBoolean2("search", true)
        hideSuggestions()
    }

    /**
     * These fields live as long as the process rather than the fragment, so they survive when the
     * fragment is re-created and are shared by all instances.
     */
    companion object {
        @JvmField
        var isSearchFocused = false
        @JvmField
        var isPendingSearch = false
        // Read by MainFragment's back handling: isActive while this screen's view exists,
        // isExpanded while the suggestions popup is open.
        @JvmField
        var isActive = false
        @JvmField
        var isExpanded = false
        var isNativeAdShown = false
        @JvmField
        var isSuggestionsEnabled = true
        /**
         * Stored statically; hideSuggestions hides whatever list is held here.
         */
        @JvmField
        var suggestionList: RecyclerView? = null

        /**
         * Hides the soft keyboard through the window token of the view that has focus; with no
         * focused view there is no token, and nothing happens.
         */
        @JvmStatic
        fun hideKeyboard(fragmentActivity: h_2) {
            val imm =
                fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = fragmentActivity.currentFocus
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
