/*
 * Routes one callback shape, a one-argument function, to many behaviours chosen by the integer
 * branch fixed when the object is built. Each instance holds a target and a payload captured at
 * creation, and invoke casts them, together with the runtime argument, to whatever types the
 * chosen branch expects, so a mismatch fails with ClassCastException at call time. The branches
 * forward LiveData to other callbacks, wire observers, refill caption, category, completed and
 * in-progress lists, enter selection mode, handle search input and home menu items, and delete a
 * video. Every branch returns Unit.
 */
package app.dao

import kotlin.jvm.internal.Ref.ObjectRef as s_2
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import norrerio.EngineSearchBinding
import norrerio.MultiTypeAdapter
import app.dialogs.DialogUtils
import app.download.MenuBottomSheetFragment
import app.download.VideoOptionsSheet
import app.download.tasks.DownloadViewModel
import app.download.tasks.FunctionObserver
import app.download.tasks.HomeTabInitializer
import app.download.tasks.LiveDataObserver
import app.download.tasks.LiveDataSetter
import app.download.ui.BookmarkListCallback
import app.download.ui.delayedPost
import app.download.ui.DownloadEventHandler
import app.download.ui.MainTabFragment
import app.download.ui.PinLockFragment
import app.download.ui.SearchFragment
import app.download.ui.VideoActionListener
import app.download.ui.VideoDownloadFragment
import app.download.ui.VideoListFragment
import app.download.ui.VideoSelectionFragment
import app.dpcreator.DpCreatorViewModel
import app.dpcreator.ui.DpCreatorState
import app.player.controls.DispatchTask
import app.runnable.ActivityRunnable
import androidx.lifecycle.LiveData as TabEntry
import app.tasks2.TaskRunnable
import app.ui.AppUtils
import app.ui.StoriesStorage
import app.ui.UrlClassifier

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData as F_2

import com.airbnb.lottie.LottieAnimationView

import renrano.allvideodownloader.hdvideodownloaderapp.captions.activity.ActivityCaptions
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.DpCreatorCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import renrano.allvideodownloader.hdvideodownloaderapp.model.MenuItems
import renrano.allvideodownloader.hdvideodownloaderapp.model.ModelCaption
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket

import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * The coroutine body branch 19 launches: after 300 ms the typed text is opened (delayedPost).
 */
private fun DelayedPostCoroutine(host: SearchFragment, text: String?, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { delayedPost(host, text) }

/**
 * target and payload are captured once at construction; branch picks how invoke reads them and
 * arg, and nothing is type-checked before the casts inside each branch.
 */
class DispatchLambda(val target: Any?, val branch: Int, val payload: Any?) : Function1<Any?, Any?> {
    /**
     * arg is whatever the caller delivers (a LiveData, an index, a Boolean, a list or an Activity,
     * depending on branch); branches 0 to 6 ignore it and use only target and payload.
     */
    override fun invoke(arg: Any?): Any? {
        val s = ""
        // Any branch value outside 0 to 20 falls through to the else branch, which handles a
        // delete confirmation.
        when (branch) {
            // Branches 0 to 5 pass the captured LiveData payload to another callback's invoke;
            // branches 1 and 5 hand it to another DispatchLambda, so these objects can be chained.
            0 -> {
                (target as BookmarkListCallback).invoke(payload as TabEntry<*>)
                return Unit
            }
            1 -> {
                (target as DispatchLambda).invoke(payload as TabEntry<*>)
                return Unit
            }
            2 -> {
                (target as LiveDataObserver).invoke(payload as TabEntry<*>)
                return Unit
            }
            3 -> {
                (target as LiveDataObserver).invoke(payload as TabEntry<*>)
                return Unit
            }
            4 -> {
                (target as DatabaseInsertTask).invoke(payload as TabEntry<*>)
                return Unit
            }
            5 -> {
                (target as DispatchLambda).invoke(payload as TabEntry<*>)
                return Unit
            }
            // Hands the captured NewTabs payload to the tab initializer.
            6 -> {
                (target as HomeTabInitializer).invoke(payload as NewTabs)
                return Unit
            }
            7 -> {
                // arg arrives as text and is parsed, so a non-numeric string throws
                // NumberFormatException and an index outside the payload array throws; for
                // example, "2" with a three-entry array picks the third entry.
                val index = (arg as String).toInt()
                val item = (payload as Array<String>)[index]
                (target as DownloadEventHandler).invoke(item)
                // The shared dialog is closed only after the chosen entry is handled; when no
                // dialog is held, nothing happens.
                DialogUtils.dialog?.dismiss()
                return Unit
            }
            8 -> {
                // Branches 8 and 9 differ only in the setter mode (4 or 2) and in which fragment
                // owns the observation; LiveData drops the observer when that owner's lifecycle is
                // destroyed.
                val liveData = arg as F_2<*>
                val setter = LiveDataSetter(payload as DownloadViewModel, 4)
                val observer = FunctionObserver(0, setter)
                liveData.observe(target as VideoSelectionFragment, observer)
                return Unit
            }
            9 -> {
                val liveData = arg as F_2<*>
                val setter = LiveDataSetter(payload as DownloadViewModel, 2)
                val observer = FunctionObserver(0, setter)
                liveData.observe(target as PinLockFragment, observer)
                return Unit
            }
            10 -> {
                // arg is a position in the captured menu list; the !! throws when that entry is
                // null, and a null select leaves the sheet open without changing anything.
                val index = arg as Int
                val select = (target as ArrayList<MenuItems?>)[index]!!.select
                if (select != null) {
                    val sheet = payload as MenuBottomSheetFragment
                    val activity = sheet.activity
                    val fragmentManager = activity?.supportFragmentManager
                    // The fragment tagged "loadSearch" decides which LiveData gets the choice: a
                    // VideoListFragment gets searchMenuSelection, anything else, including no
                    // activity or no fragment, gets menuSelection.
                    val fragment = fragmentManager?.findFragmentByTag("loadSearch")
                    if (fragment is VideoListFragment)
                        sheet.getViewModel().searchMenuSelection.setValue(select)
                    else sheet.getViewModel().menuSelection.setValue(select)
                    sheet.dismiss()
                    return Unit
                }
                return Unit
            }
            11 -> {
                // On true the "isWifi" preference is cleared and the payload video info is set on
                // the sheet before the background job is launched with that sheet; on false the
                // sheet is simply dismissed.
                val confirmed = arg as Boolean
                val sheet = target as VideoOptionsSheet
                if (confirmed) {
                    sheet.getPrefsHolder().putBoolean("isWifi", false)
                    sheet.videoInfo = payload as GeneralVideoInfo?
                    VideoOptionsSheet.launchBackgroundJob(sheet)
                } else sheet.dismiss()
                return Unit
            }
            12 -> {
                // An empty caption list shows the loading layout; a non-empty one gets image names
                // and refills the adapter. In both cases the container and loading animation are
                // then changed below.
                val captions = arg as List<ModelCaption>
                if (captions.isEmpty()) {
                    val activityCaptions = target as ActivityCaptions
                    val binding = activityCaptions.binding
                    if (binding != null) {
                        (binding.loadingLayout as RelativeLayout).visibility = View.VISIBLE
                    }
                } else {
                    val size = captions.size
                    for (position in 0 until size) {
                        // Image file name: trimmed, lower-cased caption name without '&' and spaces
                        val name = captions[position].name
                        // A caption with a null name ends up as "null.webp", because Kotlin
                        // renders a null String? as text when concatenated.
                        var imageName: String? = name?.trim()?.lowercase(Locale.ROOT)
                        if (imageName != null && imageName.contains("&")) {
                            imageName = imageName.replace("&", s)
                        }
                        if (imageName != null && imageName.contains(" ")) {
                            imageName = imageName.replace(" ", s)
                        }
                        captions[position].iamge = imageName + ".webp"
                    }
                    // The static captionList is replaced with the processed list, so other readers
                    // of ActivityCaptions.captionList see the same objects with the new image
                    // names.
                    ActivityCaptions.captionList = captions
                    val adapter = payload as MultiTypeAdapter
                    // The adapter's own item list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws every row.
                    val items = adapter.items as ArrayList<Any?>
                    items.clear()
                    items.addAll(captions)
                    adapter.notifyDataSetChanged()
                }
                // Each view change reads binding again and is skipped when it is null.
                val activityCaptions2 = target as ActivityCaptions
                val binding2 = activityCaptions2.binding
                if (binding2 != null) {
                    (binding2.containerLayout as ConstraintLayout).visibility = View.GONE
                }
                val binding3 = activityCaptions2.binding
                if (binding3 != null) {
                    (binding3.loadingAnimation as LottieAnimationView).visibility = View.GONE
                }
                val binding4 = activityCaptions2.binding
                if (binding4 != null) {
                    (binding4.loadingAnimation as LottieAnimationView).playAnimation()
                }
                return Unit
            }
            13 -> {
                // Picks the first category whose id equals the selected id held by the target
                // state; an empty list or no match leaves the images and the static categories
                // untouched.
                val list = arg as List<DpCreatorCategory>
                if (list.isNotEmpty()) {
                    var category: DpCreatorCategory? = null
                    for (next in list) {
                        if (next.id == (target as DpCreatorState).selectedCategoryId) {
                            category = next
                            break
                        }
                    }
                    if (category != null) {
                        val images = category.images
                        val adapter = payload as DpCreatorViewModel
                        adapter.images = images
                        // The static categories are updated only when a match was found, together
                        // with the images that are then redrawn.
                        DpCreatorViewModel.categories = list
                        adapter.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            14 -> {
                // Handles a new completed-downloads list: a non-empty list refreshes flags,
                // preferences, the stored size and the adapter; an empty or null list goes to the
                // empty-state path at the end.
                val list = arg as MutableList<VideoDetailsBucket>?
                val completedFragment = target as CompletedFragment
                // The "searchVideo" preference, when set, re-triggers the search flag on every
                // list update.
                if (completedFragment.getPrefs().prefs.getBoolean("searchVideo", false)) {
                    completedFragment.getViewModel().searchVideo.setValue(true)
                }
                val list1 = completedFragment.allItems
                val adapter = completedFragment.adapter
                if (list != null && list.isNotEmpty()) {
                    val hasCompletedVideos = completedFragment.getViewModel().hasCompletedVideos
                    val enabled = true
                    hasCompletedVideos.setValue(enabled)
                    val savedSize = completedFragment.getPrefs().prefs.getInt("completedListSize", 0)
                    // The "selection" preference is the one branch 15 sets when selection mode
                    // starts, so a fresh list closes any open selection bar.
                    if (completedFragment.getPrefs().prefs.getBoolean("selection", false)) {
                        completedFragment.hideSelectionBar()
                    }
                    completedFragment.getPrefs().putBoolean("showDelete", enabled)
                    // The stored size is written only when it changes: saved 5 with a list of 7
                    // stores 7 and publishes 7 to completedCount, while an unchanged size writes
                    // nothing; putInt takes the value before the key.
                    if (savedSize != list.size) {
                        completedFragment.getPrefs().putInt(list.size, "completedListSize")
                        completedFragment.getViewModel().completedCount.setValue(list.size)
                    }
                    val binding = completedFragment.binding
                    if (binding != null) {
                        (binding.rlBrowse as RelativeLayout).visibility = View.GONE
                    }
                    list1.clear()
                    list1.addAll(list)
                    // Filtering by host happens only when "sorting_site" is non-empty and not
                    // exactly "All" (the comparison is case-sensitive); both "ASC_Sorting" paths
                    // run the same steps.
                    val string = completedFragment.getPrefs().prefs.getString("sorting_site", s)
                    if (completedFragment.getPrefs().prefs.getBoolean("ASC_Sorting", false)) {
                        if (!string.equals("All", false) && string != null && string.isNotEmpty()) {
                            completedFragment.filterByHost(string)
                        }
                        // toList hands the adapter and the history a new list, so the later clear
                        // of allItems on an empty update does not empty them.
                        adapter.setItems(list1.toList(), completedFragment, completedFragment.isGridView)
                        UrlClassifier.history = list1.toList() as MutableList<GeneralVideoInfo?>
                    } else {
                        if (!string.equals("All", false) && string != null && string.isNotEmpty()) {
                            completedFragment.filterByHost(string)
                        }
                        adapter.setItems(list1.toList(), completedFragment, completedFragment.isGridView)
                        UrlClassifier.history = list1.toList() as MutableList<GeneralVideoInfo?>
                    }
                    (payload as View).post(TaskRunnable(completedFragment, 3, list))
                    completedFragment.getViewModel().completedListShown.setValue(enabled)
                    return Unit
                }
                // With an empty list, allItems is cleared and the adapter and history get that
                // same list; a null list reaches list!! and throws NullPointerException.
                list1.clear()
                adapter.setItems(list!!, completedFragment, completedFragment.isGridView)
                UrlClassifier.history = list as MutableList<GeneralVideoInfo?>
                completedFragment.showEmptyState()
                return Unit
            }
            15 -> {
                // Only true enters selection mode; false leaves the screen as it is.
                if (arg as Boolean) {
                    val mainTabFragment = target as MainTabFragment
                    val binding = mainTabFragment.binding
                    binding?.layoutSecond?.visibility = View.GONE
                    binding?.iconFifth?.visibility = View.GONE
                    // Persists "selection" so branch 14 closes the selection bar on the next
                    // completed-list update.
                    app.ui.PreferenceHelper(mainTabFragment.requireContext()).putBoolean("selection", true)
                    mainTabFragment.isSelectionMode = true
                    binding?.iconFirst?.visibility = View.GONE
                    binding?.iconSecond?.visibility = View.GONE
                    binding?.iconFourth?.visibility = View.GONE
                    binding?.captionFirst?.visibility = View.VISIBLE
                    binding?.checkBoxFirst?.visibility = View.VISIBLE
                    binding?.toolbar?.visibility = View.VISIBLE
                    // The toolbar title starts at a count of one, followed by a string resource.
                    binding?.toolbar?.setTitle("1 " + mainTabFragment.getString(2132017787))
                    val view = payload as View?
                    view?.visibility = View.VISIBLE
                    // Hiding the bottom bar goes through the shared main view model, so the
                    // activity that observes it reacts.
                    mainTabFragment.getMainViewModel().bottomBarVisible.setValue(false)
                }
                return Unit
            }
            16 -> {
                // Handles submitted search text. It first clears focus and hides the keyboard,
                // then either opens the text as a URL, shows a not-allowed dialog, or runs a
                // search with the chosen engine.
                val activity = arg as Activity
                val downloadFragment = target as VideoDownloadFragment
                val binding = downloadFragment.binding
                if (binding != null) {
                    ((binding.engineSearch as EngineSearchBinding).y as AppCompatEditText).clearFocus()
                }
                val binding2 = downloadFragment.binding
                AppUtils.hideKeyboard(if (binding2 != null) (binding2.engineSearch as EngineSearchBinding).y as AppCompatEditText else null)
                val query = payload as String?
                if (URLUtil.isValidUrl(query) || query!!.startsWith("www.")) {
                    if (query != null && query.contains("https://www.facebook.com")) {
                        downloadFragment.loadUrl(query.replace("www.", "m."))
                    } else {
                        val prefs = StoriesStorage.prefs
                        // Other URLs load only while the "isAdtSiteHdVideoDownloaderApp"
                        // preference is true; otherwise the dialog is shown and the search closed.
                        if (prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) == true) {
                            downloadFragment.loadUrl(query ?: s)
                        } else {
                            DialogUtils.showNotAllowedDialog(activity)
                            downloadFragment.closeSearch()
                        }
                    }
                } else if (AppUtils.isRestrictedQuery(query) &&
                    StoriesStorage.prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) != true
                ) {
                    val hostActivity = downloadFragment.activity
                    if (hostActivity != null) {
                        DialogUtils.showNotAllowedDialog(hostActivity)
                    }
                    downloadFragment.closeSearch()
                } else {
                    // Search the text with the engine chosen in the settings, Google by default
                    val settings = downloadFragment.settings.prefs
                    // The stored engine name is compared with three string resources; when none
                    // matches, including when nothing is stored, the last else builds the same
                    // video-search URL as the first.
                    val selectedEngine = settings?.getString("selectedEngine", s)
                    if (selectedEngine == downloadFragment.resources.getString(2132017447)) {
                        // The query is URL-encoded into the search URL.
                        downloadFragment.loadUrl("https://www.google.com/search?q=" + Uri.encode(query) + "&tbm=vid")
                    } else if (selectedEngine == downloadFragment.resources.getString(2132017216)) {
                        // Uri.encode escapes the text, so "funny cats" is sent as "funny%20cats".
                        downloadFragment.loadUrl("https://www.bing.com/videos/search?q=".plus(Uri.encode(query)))
                    } else if (selectedEngine == downloadFragment.resources.getString(2132017887)) {
                        downloadFragment.loadUrl("https://search.yahoo.com/search?p=".plus(Uri.encode(query)))
                    } else {
                        downloadFragment.loadUrl("https://www.google.com/search?q=" + Uri.encode(query) + "&tbm=vid")
                    }
                }
                // These two lines run after every path, so closeSearch runs a second time when a
                // not-allowed dialog already closed the search.
                downloadFragment.settings.putBoolean("search", true)
                downloadFragment.closeSearch()
                return Unit
            }
            17 -> {
                // Opens the URL held in the ObjectRef payload. Matching URLs are first copied to
                // the clipboard and stored under "copiedTextSaved"; the URL then goes to an
                // existing web view in a new tab or, when there is none, to TaskRunnable mode 5.
                val activity = arg as Activity
                val searchFragment = target as SearchFragment
                val hostActivity = searchFragment.activity
                val fragmentManager = hostActivity?.supportFragmentManager
                val webViewFragment = fragmentManager?.findFragmentByTag("loadWebView")
                val downloadFragment = webViewFragment as? VideoDownloadFragment
                val ref = payload as s_2<*>
                if ((ref.element as String).startsWith("https://twitter.com/")) {
                    val text = ref.element as CharSequence
                    try {
                        // The as? cast gives null when the service is not a ClipboardManager, and
                        // then no clip is set; any exception during the copy is dropped.
                        val clipboard = activity.getSystemService("clipboard") as? ClipboardManager
                        val data = ClipData.newPlainText("label", text)
                        clipboard?.setPrimaryClip(data)
                    } catch (unused: Exception) {
                    }
                    searchFragment.prefsViewModel.putString("copiedTextSaved", ref.element as String)
                }
                searchFragment.homeViewModel.openingUrl.setValue(true)
                searchFragment.pendingUrl = ref.element as String
                // With no "loadWebView" fragment, TaskRunnable mode 5 opens the URL after 400 ms;
                // otherwise a tab is added first and DispatchTask mode 20 loads it into the
                // existing fragment after the same delay.
                if (downloadFragment == null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(
                            searchFragment,
                            5,
                            ref
                        ), 400
                    )
                } else {
                    searchFragment.homeViewModel.addTab()
                    val tabPrefs = searchFragment.prefsViewModel.prefs
                    // The tab count is read, increased by one, stored and published: 2 becomes 3,
                    // and a missing value becomes 1.
                    val tabCount = (tabPrefs?.getInt("num_of_tabs", 0) ?: 0) + 1
                    searchFragment.prefsViewModel.putInt(tabCount, "num_of_tabs")
                    searchFragment.homeViewModel.tabCount.setValue(tabCount)
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchTask(
                            downloadFragment,
                            searchFragment,
                            ref,
                            20
                        ), 400
                    )
                }
                return Unit
            }
            18 -> {
                val confirmed = arg as Boolean
                // Only a true confirmation opens the payload tab's hostUrl in the web view.
                if (confirmed) {
                    val tab = payload as NewTabs
                    val hostUrl =
                        tab.hostUrl
                    (target as SearchFragment).openInWebView(hostUrl)
                }
                return Unit
            }
            19 -> {
                // target is the tapped home item label. Seven known labels set the matching flag
                // in homeViewModel; any other label is treated as text to open.
                val item = target as String
                val fragment = payload as SearchFragment
                when (item) {
                    "History" -> {
                        fragment.homeViewModel.openHistory.setValue(true)
                        return Unit
                    }
                    "Twitter" -> {
                        fragment.homeViewModel.openTwitter.setValue(true)
                        return Unit
                    }
                    "Instagram" -> {
                        fragment.homeViewModel.openInstagram.setValue(true)
                        return Unit
                    }
                    "Facebook" -> {
                        fragment.homeViewModel.openFacebook.setValue(true)
                        return Unit
                    }
                    "Settings" -> {
                        fragment.homeViewModel.openSettings.setValue(true)
                        return Unit
                    }
                    "MostVisited" -> {
                        fragment.homeViewModel.openMostVisited.setValue(true)
                        return Unit
                    }
                    "Bookmark" -> {
                        fragment.homeViewModel.openBookmarks.setValue(true)
                        return Unit
                    }
                }
                val hostActivity = fragment.activity
                // The fallback runs only while the fragment is added, not detached, and its
                // activity is neither finishing nor destroyed; exceptions from the network query
                // or the launch are printed and dropped.
                if (hostActivity != null && fragment.isAdded && !fragment.isDetached) {
                    try {
                        if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            val connectivityManager = hostActivity.getSystemService("connectivity") as ConnectivityManager
                            var connected = false
                            val activeNetwork = connectivityManager.activeNetwork
                            if (activeNetwork != null) {
                                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                                if (capabilities != null) {
                                    // The check needs an active network that declares internet
                                    // capability; a network without it, or no network at all,
                                    // shows the no-internet dialog.
                                    connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                }
                            }
                            if (!connected) {
                                DialogUtils.showNoInternetDialog(hostActivity)
                            } else {
                                // lifecycleScope cancels the coroutine when the fragment is
                                // destroyed, so the delayed open does not run on a dead fragment.
                                fragment.lifecycleScope.launch(
                                    kotlin.coroutines.EmptyCoroutineContext,
                                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    DelayedPostCoroutine(
                                        fragment,
                                        item,
                                        null
                                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            20 -> {
                // Starts every bucket that is not completed. Only when none is active is the
                // in-progress adapter reset, ActivityRunnable mode 1 queued after 10 ms, and the
                // empty view J updated; an empty list does nothing.
                val list = arg as List<DownloadBucket>
                if (list.isNotEmpty()) {
                    val inProgressFragment = target as InProgressFragment
                    var asActive = false
                    for (downloadBucket in list) {
                        if (!downloadBucket.isCompleted) {
                            asActive = true
                            inProgressFragment.startBucketDownload(downloadBucket)
                        }
                    }
                    if (!asActive) {
                        val inProgressAdapter = inProgressFragment.adapter
                        val emptyList = ArrayList<VideoDetailsBucket>()
                        inProgressAdapter.buckets = emptyList
                        val inProgressAdapter2 = inProgressFragment.adapter
                        // The fragment is set on the adapter before notifyDataSetChanged redraws
                        // the rows and selection mode is turned off.
                        inProgressAdapter2.fragment = inProgressFragment
                        inProgressAdapter2.notifyDataSetChanged()
                        inProgressAdapter2.setSelectionMode(false)
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActivityRunnable(
                                payload as Activity?,
                                1
                            ), 10
                        )
                        // The empty view J is shown when the adapter has no buckets after the
                        // reset and hidden otherwise.
                        if (inProgressAdapter2.buckets.isEmpty()) {
                            val downloadFragmentBinding = inProgressFragment.binding
                            if (downloadFragmentBinding != null) {
                                (downloadFragmentBinding.J as RelativeLayout).visibility = View.VISIBLE
                            }
                            return Unit
                        }
                        val downloadFragmentBinding2 = inProgressFragment.binding
                        if (downloadFragmentBinding2 != null) {
                            (downloadFragmentBinding2.J as RelativeLayout).visibility = View.GONE
                        }
                        return Unit
                    }
                }
                return Unit
            }
            else -> {
                // Handles a delete confirmation; false does nothing. The database record is
                // removed only when the file delete succeeds, while the batch lookup below runs
                // whether or not the delete worked.
                if (arg as Boolean) {
                    val videoListFragment = target as VideoListFragment
                    val file: File? = videoListFragment.selectedFile
                    val bucket = payload as VideoDetailsBucket
                    if (file != null && file.delete()) {
                        videoListFragment.viewModel.deleteVideo(bucket.id)
                        // Scanning the deleted file's path asks the media store to look at it
                        // again, so gallery listings drop the removed video.
                        MediaScannerConnection.scanFile(
                            videoListFragment.requireActivity(),
                            arrayOf<String>(videoListFragment.selectedFile.toString()),
                            null as Array<String?>?,
                            null as MediaScannerConnection.OnScanCompletedListener?
                        )
                    }
                    // For a batch bucket, the batch videos of the selected video's batchId are
                    // observed with VideoActionListener mode 1, tied to the view lifecycle so the
                    // observer ends with the view; with no selected video or no batchId nothing is
                    // observed.
                    if (bucket.batch == true) {
                        val details = videoListFragment.selectedVideo
                        val batchId = if (details != null) details.batchId else null as Int?
                        if (batchId != null) {
                            val liveData = videoListFragment.viewModel.getBatchVideos(batchId)
                            val owner = videoListFragment.viewLifecycleOwner
                            val listener = VideoActionListener(videoListFragment, 1)
                            liveData.observe(owner, FunctionObserver(12, listener))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
