/*
 * Turns LiveData values and dialog answers from the search screen into UI actions, with each
 * HomeObserver instance fixed to one branch by its kind. The fragment's view-model LiveData
 * deliver booleans, strings, lists or tab objects. Each branch casts p1 to its expected type, then
 * acts on the fragment's binding, preferences, fragment manager or clipboard. Most branches then
 * reset the LiveData that fired so the same value is not handled twice. Some branches build
 * further instances: kind 2 subscribes kind 9, kind 9 subscribes kind 14, and kind 4 hands kind 11
 * or 12 to a dialog as its answer callback. Deferred work is posted on the main looper through
 * DelayedTask and UrlOpenTask.
 */
package app.download.ui

import app.dao.DispatchLambda
import app.analytics.ActionAdapter
import app.callbacks.ResultCallback
import app.dialogs.DialogUtils
import app.ui.AdManager
import app.ui.AppUtils
import app.ui.ConfirmClickListener
import app.download.tasks.FunctionObserver
import app.download.ui.UrlOpenTask as OpenLinkTask
import app.download.ui.DelayedTask as SearchTask
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.WhatsappPermission
import renrano.allvideodownloader.hdvideodownloaderapp.model.NewTabs
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/**
 * The kind must match the type of value the instance will receive, because every branch hard-casts
 * p1 and throws ClassCastException on a mismatch. Kinds 0 to 15 have their own branches. Any other
 * kind reaches the final branch, which treats p1 as a suggestion list.
 */
class HomeObserver(private val fragment: SearchFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Casting to the non-null Boolean throws if the LiveData ever holds null, so this
                // kind expects only true or false.
                val isUrlLoaded = p1 as Boolean

                if (isUrlLoaded) {

                    // This is a companion flag shared by all SearchFragment instances, so
                    // resetting it here affects every instance.
                    SearchFragment.isNativeAdShown = false

                    if (fragment.binding != null) {
                        // The search field is cleared only when it holds focus. Otherwise its text
                        // is kept across the reload.
                        if ((fragment.binding?.R as AppCompatEditText?)?.hasFocus() == true) {
                            (fragment.binding?.R as AppCompatEditText?)?.clearFocus()
                            (fragment.binding?.R as AppCompatEditText?)?.setText("")
                            fragment.clearSearch()
                        }
                    }
                    // postValue is delivered on a later main-thread pass, so observers of
                    // isAdShowed see false after this call returns, not during it.
                    fragment.getHomeViewModel().isAdShowed.postValue(false)
                }


            }

            1 -> {

                val apikeyFetchingStatus = p1 as Boolean

                // False does nothing and the flag is not reset here. True schedules DelayedTask
                // mode 0 one second (1000 ms) later.
                if (apikeyFetchingStatus)
                    Handler(Looper.getMainLooper()).postDelayed(SearchTask(fragment, 0), 1000)
            }

            2 -> {
                val historyLiveData = p1 as LiveData<List<String>>
                val result = historyLiveData.value
                // Subscription happens only if the LiveData already holds a non-empty list at this
                // moment. A null or empty value attaches nothing, and kind 9 never runs from this
                // path.
                if (!result.isNullOrEmpty()) {
                    // The observer is tied to viewLifecycleOwner, so it stops receiving values
                    // when the fragment's view is destroyed.
                    historyLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(8, HomeObserver(fragment, 9)))
                }
            }

            3 -> {
                val isProfilePicLoaded = p1 as Boolean

                if (isProfilePicLoaded) {
                    fragment.openWhatsappStatus()
                    // setValue runs synchronously and must be called on the main thread. Resetting
                    // to false means a redelivered value does not open the screen a second time.
                    fragment.getHomeViewModel().whatsappAccessGranted.setValue(false)
                }
            }

            4 -> {
                // This branch resets searchAction to the empty string at its end, and this check
                // lets that reset pass through without doing anything.
                if ((p1 as String).isNotEmpty() && p1 != "") {
                    // A null prefs makes the comparison false, so the branch still runs. Only a
                    // stored true for "appRestart" skips all of it, including the final reset.
                    if (fragment.getPrefsViewModel().prefs?.getBoolean("appRestart", false) != true) {
                        (fragment.binding?.R as AppCompatEditText?)?.setText("")
                        fragment.clearSearch()
                        if (p1 == "whatsapp") {
                            // Below API 30, four storage paths are probed in order and the first
                            // one that exists wins. For example, if only the second path exists,
                            // "wb" is stored under the "whatsapp" key and openWhatsappStatus runs
                            // once.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                if (AppUtils.fileExistsOnStorage("WhatsApp/Media/.Statuses")) {
                                    fragment.openWhatsappStatus()
                                } else if (AppUtils.fileExistsOnStorage("WhatsApp Business/Media/.Statuses")) {
                                    fragment.getPrefsViewModel().putString("whatsapp", "wb")
                                    fragment.openWhatsappStatus()
                                } else if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                                    fragment.openWhatsappStatus()
                                } else if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                                    fragment.getPrefsViewModel().putString("whatsapp", "wb")
                                    fragment.openWhatsappStatus()
                                } else {
                                    // None of the four paths exist, so only a message dialog is
                                    // shown.
                                    DialogUtils.showMessageDialog(
                                        fragment.activity as AppCompatActivity?,
                                        fragment.getString(R.string.save_whatsapp_message)
                                    )
                                }
                            } else {
                                // for scoped storage
                                if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                                    // From API 30 on, only the two Android/media paths are probed.
                                    // prefs!! throws if preferences are not loaded yet. Opening
                                    // directly needs the stored grant flag. Without it,
                                    // showDeleteDialog gets a kind-11 observer to receive the
                                    // user's Boolean answer.
                                    if (fragment.getPrefsViewModel().prefs!!.getBoolean(
                                            "WHATSAPP_STATUS",
                                            false
                                        )
                                    ) {
                                        fragment.openWhatsappStatus()
                                    } else {

                                        DialogUtils.showDeleteDialog(
                                            fragment.activity as AppCompatActivity?,
                                            true,
                                            HomeObserver(fragment, 11)
                                        )
                                    }
                                } else if (AppUtils.fileExistsOnStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                                    if (fragment.getPrefsViewModel().prefs!!.getBoolean(
                                            "WHATSAPP_BUSINESS_STATUS",
                                            false
                                        )
                                    ) {
                                        fragment.openWhatsappStatus()
                                    } else {
                                        // This is the same fallback for the second path, but with
                                        // false as the flag and a kind-12 observer as the
                                        // callback.
                                        DialogUtils.showDeleteDialog(
                                            fragment.activity as AppCompatActivity?,
                                            false,
                                            HomeObserver(
                                                fragment,
                                                12
                                            )
                                        )
                                    }
                                } else {
                                    DialogUtils.showMessageDialog(
                                        fragment.activity as AppCompatActivity?,
                                        fragment.getString(R.string.save_whatsapp_message)
                                    )
                                }
                            }
                        } else if (p1 == "Facebook") {

                            // Source labels are stored first, and then sourceSelected is posted
                            // true for the screen's observers to react to.
                            fragment.getHomeViewModel().setSource("Facebook")
                            fragment.getHomeViewModel().sourceSelected.postValue(true)
                        } else if (p1 == "Instagram") {

                            fragment.getHomeViewModel().setSource("Instagram")
                            fragment.getHomeViewModel().sourceSelected.postValue(true)
                        } else if (p1 == "History") {

                            fragment.getHomeViewModel().setSource("History")
                            fragment.getHomeViewModel().sourceSelected.postValue(true)
                        } else if (p1 == "Twitter" || p1 == "Bookmark") {
                            // p1 is passed as-is because it can only equal one of the two literals
                            // checked here.
                            fragment.getHomeViewModel().setSource(p1)
                            fragment.getHomeViewModel().sourceSelected.postValue(true)
                        } else if (p1 == "Feedback") {
                            fragment.getHomeViewModel().feedbackRequested.postValue(true)
                        } else if (AppUtils.hasInternetConnection(fragment.requireActivity())) {

                            val editext = fragment.binding?.R as AppCompatEditText?
                            AppUtils.hideKeyboard(editext)

                            // linkSearch is set to false and navigationTarget is cleared before
                            // the ad, so a pending navigation does not fire alongside the query.
                            fragment.getPrefsViewModel().putBoolean("linkSearch", false)
                            fragment.getHomeViewModel().navigationTarget.postValue(null)
                            val adConfigSlot3 = ActivitySplash.adConfigSlot15

                            // The query text is not acted on here. It travels inside
                            // ResultCallback, built with kind 23, which the ad call receives.
                            AdManager.showInterstitialOnHome(
                                fragment.requireActivity() as AppCompatActivity,
                                adConfigSlot3.enableAds,
                                ResultCallback(fragment, 23, p1)
                            )
                            // Only when the shared pending-search flag is set is DelayedTask mode
                            // 3 posted, 500 ms later.
                            if (SearchFragment.isPendingSearch)
                                Handler(Looper.getMainLooper()).postDelayed(
                                    SearchTask(fragment, 3),
                                    500
                                )

                        } else if (DialogUtils.dialog == null) {
                            val context: Activity = fragment.requireActivity()
                            DialogUtils.showInfoDialog(context)
                        }

                        // Resetting to "" makes the next delivery stop at the empty check at the
                        // top of this branch.
                        fragment.getHomeViewModel().searchAction.postValue("")
                    }
                }
            }

            5 -> {
                val copiedText = p1 as String?
                if (!copiedText.isNullOrEmpty()) {
                    val fragments =
                        fragment.activity?.supportFragmentManager?.findFragmentByTag("loadWebView")
                    // as? gives null both when no fragment has the "loadWebView" tag and when the
                    // tagged fragment is of another type.
                    val frags = (fragments) as? VideoDownloadFragment
                    // Links with this one prefix are written back to the clipboard and stored
                    // under "copiedTextSaved". Any exception from the clipboard write is ignored.
                    if (copiedText.startsWith("https://twitter.com/")) {
                        val context = fragment.requireActivity()
                        try {
                            val clipboardManager =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            val clip = ClipData.newPlainText(
                                "label",
                                copiedText
                            )
                            clipboardManager?.setPrimaryClip(clip)
                        } catch (e: Exception) {
                        }

                        fragment.getPrefsViewModel().putString("copiedTextSaved", copiedText)
                    }
                    // setValue marks the link as opened synchronously, before either delayed open
                    // task runs.
                    fragment.getHomeViewModel().linkOpened.setValue(true)
                    fragment.pendingUrl = copiedText
                    // With no web view fragment, UrlOpenTask mode 0 opens the link after 400 ms.
                    // Otherwise a tab is added first and mode 1 is used.
                    if (frags == null) {
                        Handler(Looper.getMainLooper()).postDelayed(OpenLinkTask(fragment, copiedText, 0), 400)
                    } else {
                        fragment.getHomeViewModel().addTab()
                        // Example: a stored count of 2 becomes 3, which is saved and then posted
                        // to tabCount. prefs!! throws if preferences are not loaded.
                        val openedTabs = fragment.getPrefsViewModel().prefs!!.getInt("num_of_tabs", 0)
                        val newsize = openedTabs + 1
                        // This helper takes the value first and the key second.
                        fragment.getPrefsViewModel().putInt(newsize, "num_of_tabs")
                        fragment.getHomeViewModel().tabCount.postValue(newsize)
                        Handler(Looper.getMainLooper()).postDelayed(
                            OpenLinkTask(fragment, copiedText, 1),
                            400
                        )
                    }
                    // copiedLink is reset to null so the same clipboard link is not opened again.
                    fragment.getHomeViewModel().copiedLink.postValue(null)
                    // The clipboard is replaced with an empty clip for every link. This includes
                    // the prefixed links written to it above, so only the "copiedTextSaved"
                    // preference keeps them.
                    try { //clear clipboard
                        val clipboard =
                            fragment.requireContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val clip = ClipData.newPlainText("", "")
                        clipboard?.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            6 -> {
                val inputUrl = p1 as String?
                if (!inputUrl.isNullOrEmpty()) {
                    var formattedUrl: String = inputUrl

                    if (!formattedUrl.startsWith("http://") &&
                        !formattedUrl.startsWith("https://")
                    ) {
                        formattedUrl = "https://$formattedUrl"
                    }

                    try {
                        val url = URL(formattedUrl)
                        val host = url.host

                        // contains matches subdomains too, so any host holding one of these three
                        // strings is sent to socialUrl instead of the general path.
                        if (host.contains("facebook.com") ||
                            host.contains("fb.watch") ||
                            host.contains("instagram.com")
                        ) {
                            fragment.getHomeViewModel().linkOpened.setValue(true)
                            fragment.getHomeViewModel().socialUrl.postValue(formattedUrl)
                        } else {

                            // The URL is wrapped in a Ref.ObjectRef and passed to DispatchLambda
                            // kind 17. The lambda is called with the activity only when the
                            // fragment is added and not detached, and the activity is neither
                            // finishing nor destroyed.
                            val action = DispatchLambda(fragment, 17, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = formattedUrl })

                            val activity = fragment.activity
                            if (activity != null && fragment.isAdded) {
                                val f0 = fragment.isDetached

                                try {
                                    if (!f0 && !activity.isFinishing && !activity.isDestroyed) {
                                        action(activity)
                                    }
                                } catch (e: Exception) {
                                    // An exception from the dispatched action is printed and
                                    // swallowed, so the enteredUrl reset below still runs.
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: MalformedURLException) {
                        // Logging is the only handling of a malformed URL. The reset after the try
                        // still clears enteredUrl.
                        Log.e("VideoToDownload", "Invalid URL: $formattedUrl", e)
                    }
                    fragment.getHomeViewModel().enteredUrl.postValue(null)
                }
            }

            7 -> {
                val tag = (p1 as String?)

                if (!tag.isNullOrEmpty()) {
                    val parentFragment = fragment.requireActivity().supportFragmentManager

                    // Seven fragments are looked up by tag. Any tag that is missing, or whose
                    // fragment has another type, gives null.
                    val frag1 = (parentFragment.findFragmentByTag("loadWebView") as? VideoDownloadFragment)
                    val frag2 = (parentFragment.findFragmentByTag("loadSettings") as? SettingsFragment)
                    val frag3 = (parentFragment.findFragmentByTag("loadBookmark") as? MediaBrowserFragment)
                    val frag4 = (parentFragment.findFragmentByTag("loadHistory") as? HistoryFragment)
                    val frag7 = (parentFragment.findFragmentByTag("loadFacebook") as? FacebookFragment)
                    val frag8 = (parentFragment.findFragmentByTag("loadInstagram") as? InstagramFragment)
                    val frag9 = (parentFragment.findFragmentByTag("loadTwitter") as? TwitterFragment)

                    // There are three cases. With no web view fragment, any tag except "Home"
                    // opens. With all six other fragments present, only "Whatsapp" opens.
                    // Otherwise only the listed tags open. Example: "Settings" with a web view
                    // present but no history fragment takes the third case and opens.
                    if (frag1 == null) {
                        if (tag != "Home") {
                            val editText = fragment.binding?.R as AppCompatEditText?
                            try {
                                (editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                    .hideSoftInputFromWindow(editText?.windowToken, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            fragment.openInWebView(tag)
                        }
                    } else if (frag2 != null && frag3 != null && frag4 != null && frag7 != null && frag8 != null && frag9 != null) {
                        if (tag == "Whatsapp") {
                            fragment.openInWebView(tag)
                        }
                    } else {
                        when (tag) {
                            "History",
                            "Facebook",
                            "Twitter",
                            "Settings", "Whatsapp",
                            "Instagram", "Bookmark" -> fragment.openInWebView(tag)
                        }
                    }
                    // setValue clears the target synchronously so the same tag is not handled
                    // again.
                    fragment.getHomeViewModel().navigationTarget.setValue(null) // Reset the value
                }
            }

            8 -> {
                // The cast to a non-null String throws if null is delivered, so this kind must
                // only receive strings.
                if ((p1 as String).isNotEmpty()) {
                    (fragment.binding?.R as AppCompatEditText?)?.setText(p1)
                    // searchText is cleared after its text is copied into the search field.
                    fragment.getHomeViewModel().searchText.setValue(null)
                }
            }

            9 -> {
                val result = p1 as List<String>

                // historyLoaded guards this block, so getHistoryUrls and the kind-14 subscription
                // happen once for each fragment instance, whatever list arrives.
                if (!fragment.historyLoaded) {
                    (fragment.getHomeViewModel()).getHistoryUrls()
                    (fragment.getHomeViewModel()).historyLiveData!!.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(8, HomeObserver(fragment, 14))
                    )
                    fragment.historyLoaded = true
                }
            }

            10 -> {
                val isStorageStatsLoaded = p1 as Boolean
                // The scroll offsets are negated to return to the origin. For example, scrollY 640
                // gives smoothScrollBy(0, -640, 1000). The !! throws if the binding or that view
                // is missing.
                if (isStorageStatsLoaded) {
                    (fragment.binding?.I as NestedScrollView?)?.smoothScrollBy(
                        0 - (fragment.binding?.I as NestedScrollView?)?.scrollX!!,
                        0 - (fragment.binding?.I as NestedScrollView?)?.scrollY!!,
                        1000
                    )
                    // The scroll request is posted back to false so it runs once.
                    fragment.getHomeViewModel().scrollToTop.postValue(false)
                }
            }

            11 -> {

                // This receives the user's answer from the dialog created in the scoped-storage
                // path. False does nothing.
                val openWp = p1 as Boolean

                if (openWp) {
                    val context = fragment.requireActivity()
                    val mainActivity = context as? MainActivity
                    mainActivity?.apply {
                        val sm = getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        val intent: Intent
                        val str =
                            "${Environment.getExternalStorageDirectory()}${File.separator}Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
                        val f = File(str)
                        // The relative path is percent-encoded, with %2F for each slash. The newer
                        // Android/media location is chosen when it exists as a directory, and the
                        // older location otherwise.
                        val scheme: String = if (f.isDirectory) {
                            "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                        } else {
                            "WhatsApp%2FMedia%2F.Statuses"
                        }
                        // From API 29, the volume's own tree intent supplies INITIAL_URI, and !!
                        // throws if it is absent. "/root/" becomes "/document/", and "%3A" (an
                        // encoded colon) joins the relative path. For example, a value ending
                        // "/root/primary" ends "/document/primary%3AWhatsApp%2FMedia%2F.Statuses".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                            var uri: Uri =
                                intent.getParcelableExtra("android.provider.extra.INITIAL_URI")!!
                            var scheme2 = uri.toString()
                            scheme2 = scheme2.replace(
                                "/root/",
                                "/document/",
                                false
                            ) + "%3A" + scheme
                            uri = Uri.parse(scheme2)
                            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
                        } else {
                            // Below API 29, a plain OPEN_DOCUMENT_TREE action is used, with the
                            // relative path alone parsed as its initial URI.
                            intent =
                                Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                            val uri = Uri.parse(scheme)
                            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
                        }
                        // Read, write, persistable and prefix grants are requested, so access can
                        // be kept for the folder and everything under it.
                        intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        try {
                            // This call runs on MainActivity through apply, so whatsappRequestCode
                            // is that activity's member. A launch failure is printed and
                            // swallowed.
                            startActivityForResult(intent, whatsappRequestCode)
                        } catch (ae: Exception) {
                            ae.printStackTrace()
                        }
                        // The WhatsappPermission activity is started whether or not the picker
                        // launched, so it opens on top of it.
                        val getPermission = Intent(this, WhatsappPermission::class.java)
                        startActivity(getPermission)
                    }
                }
            }

            12 -> {

                // This mirrors kind 11 for the second status path, with its own encoded path, with
                // whatsappBusinessRequestCode, and with a "call" extra on the permission intent.
                val openWpb = p1 as Boolean

                if (openWpb) {
                    val context = fragment.requireActivity()
                    val mainActivity = context as? MainActivity
                    mainActivity?.apply {
                        val sm = getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        val intent: Intent
                        val str =
                            "${Environment.getExternalStorageDirectory()}${File.separator}Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                        val f = File(str)
                        val scheme: String = if (f.isDirectory) {
                            "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                        } else "WhatsApp%20Business%2FMedia%2F.Statuses"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                            var uri: Uri =
                                intent.getParcelableExtra("android.provider.extra.INITIAL_URI")!!
                            var scheme2 = uri.toString()
                            scheme2 = scheme2.replace(
                                "/root/", "/document/",
                                false
                            ) + "%3A" + scheme
                            uri = Uri.parse(scheme2)
                            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
                        } else {
                            intent =
                                Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                            val uri = Uri.parse(scheme)
                            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
                        }
                        intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        try {
                            startActivityForResult(intent, whatsappBusinessRequestCode)
                        } catch (ae: Exception) {
                            ae.printStackTrace()
                        }

                        val getPermission = Intent(this, WhatsappPermission::class.java)
                        // Only this variant passes the "call" extra to WhatsappPermission.
                        getPermission.putExtra("call", "whatsapp")
                        startActivity(getPermission)
                    }
                }

            }

            13 -> {
                // True requests both legacy storage permissions through the fragment's launcher.
                // False leaves permissions untouched.
                val yes = p1 as Boolean
                if (yes) {
                    val requiredPermissions =
                        listOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            .toTypedArray()
                    fragment.permissionLauncher.launch(requiredPermissions)
                }
            }

            14 -> {
                val result = p1 as List<String>

                // An empty list hides the whole section. A non-empty list shows the container, and
                // the list size decides the rest.
                if (result.isNotEmpty()) {
                    (fragment.binding?.y as ConstraintLayout?)?.visibility = View.VISIBLE

                    // Example: with 2 items, T is hidden, Q is shown and "seeMoreVisited" is
                    // false. With 3 or more items, T and Q are both shown and the flag is true.
                    if (result.size >= 3) {
                        (fragment.binding?.T as AppCompatTextView?)?.visibility = View.VISIBLE
                        (fragment.binding?.Q as RecyclerView?)?.visibility = View.VISIBLE
                        fragment.getPrefsViewModel().putBoolean("seeMoreVisited", true)
                    } else {
                        fragment.getPrefsViewModel().putBoolean("seeMoreVisited", false)
                        (fragment.binding?.T as AppCompatTextView?)?.visibility = View.GONE
                        (fragment.binding?.Q as RecyclerView?)?.visibility = View.VISIBLE
                    }
                    // The listener is reassigned on every delivery. The adapter's items are cast
                    // to ArrayList and refilled in place, so the adapter keeps the same list
                    // object.
                    fragment.recyclerAdapter.itemListener = ActionAdapter(fragment)
                    (fragment.recyclerAdapter.items as ArrayList<Any?>).run {
                        clear()
                        addAll(result)
                    }
                    // notifyDataSetChanged redraws every row because the whole list was replaced.
                    fragment.recyclerAdapter.notifyDataSetChanged()

                } else {
                    fragment.hideSeeMoreSection()
                }
            }

            15 -> {

                // A null tab ends the call with no reset of navigationTarget.
                val tab = p1 as NewTabs? ?: return

                // While the view model is loading, DelayedTask mode 1 retries after 800 ms, and
                // this call returns without touching navigationTarget.
                if ((fragment.getHomeViewModel()).loadState.isLoading) {
                    Handler(Looper.getMainLooper()).postDelayed(SearchTask(fragment, 1), 800)
                    return
                }

                val frag1 = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("loadWebView") as? VideoDownloadFragment

                // With no web view fragment, any host except "Home" gets a confirmation dialog.
                // With a web view fragment, that fragment is reactivated and the host opened
                // directly.
                if (frag1 == null) {
                    if (tab.hostUrl != "Home") {
                        val activity: Activity? = fragment.activity
                        val tabHost = tab.hostUrl
                        val action = DispatchLambda(fragment, 18, tab)

                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val builder = AlertDialog.Builder(activity)
                            val view = activity.layoutInflater.inflate(2131558506, null, false)
                            // findChildViewById returns null for an id that the inflated layout
                            // lacks.
                            val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361985)
                            val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362007)
                            val hostText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363358)
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363380)
                            if (firstButton == null || secondButton == null || hostText == null || titleText == null) {
                                // report the first view that the layout lacks
                                val missingId = when {
                                    // Only the first missing view, in this order, is named in the
                                    // exception.
                                    firstButton == null -> 2131361985
                                    secondButton == null -> 2131362007
                                    hostText == null -> 2131363358
                                    else -> 2131363380
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                            // The inflated root must be a RelativeLayout or this cast throws.
                            builder.setView(view as RelativeLayout)
                            val dialog = builder.create()
                            // The window background is made transparent so that only the inflated
                            // layout's own drawing shows.
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.show()
                            // The host text is set after show(), on the views that are already
                            // attached.
                            hostText.text = tabHost
                            // Both buttons share the kind-18 DispatchLambda for this tab.
                            // ConfirmClickListener tells them apart only by its 0 or 1 argument.
                            secondButton.setOnClickListener(ConfirmClickListener(dialog, action, 0))
                            firstButton.setOnClickListener(ConfirmClickListener(dialog, action, 1))
                        }
                    }
                    // The target is cleared only in this branch. When the web view is reused,
                    // navigationTarget keeps its value.
                    fragment.getHomeViewModel().navigationTarget.setValue(null)
                } else {
                    // Web view already exists, reuse it
                    frag1.setActive(true)

                    // "Home" only reactivates the web view and opens nothing.
                    if (tab.hostUrl != "Home") {
                        fragment.openInWebView(tab.hostUrl)
                    }
                }

            }

            else -> {
                // This default branch handles suggestion results. History entries containing the
                // current query, ignoring case, come first, followed by the results. An empty
                // query matches every history entry.
                val result = p1 as ArrayList<String>
                val filteredList: ArrayList<String> = ArrayList()
                val query = (fragment.binding?.R as AppCompatEditText?)?.text?.toString().orEmpty()
                for (item in fragment.searchHistory as ArrayList<String>) {
                    if (item.contains(query, ignoreCase = true)) {
                        filteredList.add(item)
                    }
                }
                filteredList.addAll(result)
                // Example: history ["Cats video", "dogs"], query "cat" and results ["cat memes"]
                // give ["Cats video", "cat memes"]. Its size of 2 updates the adapter. Lists of 0
                // or 1 items leave the adapter as it was.
                if (filteredList.size > 1) {
                    fragment.historyAdapter.setItemsFiltered(filteredList)
                }
                // The first delivery creates the popup and marks it expanded. The cast of the
                // binding's R view to non-null throws if the binding is gone.
                if (fragment.suggestionPopup == null) {
                    DialogUtils.showSuggestionPopup(
                        fragment.requireActivity() as AppCompatActivity,
                        fragment.binding?.R as AppCompatEditText, PopupShowCallback(2, fragment) as (android.widget.PopupWindow, RecyclerView) -> Unit
                    )
                    SearchFragment.isExpanded = true
                } else {
                    // When a popup exists, an empty combined list dismisses it, forgets it, hides
                    // the shared suggestion list and clears isExpanded. A non-empty list keeps the
                    // popup open.
                    if (filteredList.isEmpty()) {
                        fragment.suggestionPopup?.dismiss()
                        fragment.suggestionPopup = null
                        SearchFragment.suggestionList?.visibility = View.GONE
                        SearchFragment.isExpanded = false
                    }
                }
            }
        }
    }
}
