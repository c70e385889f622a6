/*
 * Routes a view click to one of ten behaviours picked by caseId, which is fixed at construction.
 * The untyped fields source, context and extra are cast inside each branch to whatever that branch
 * needs. The branches apply a chosen language and then move on, optionally after an interstitial
 * ad; create a folder from a dialog; download or open a story file; request a user's story feed;
 * open a saved file in a player or image viewer; store a chosen engine; and start bucket
 * processing on a background dispatcher. Cases 0 to 3 and 6 also increment the shared
 * AppConstants.clickCount.
 */
package app.callbacks3

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.analytics.MultiTypeHolder
import app.adapter2.MultiViewAdapter
import app.adapter2.OwnedViewHolder
import app.adapter2.SavedVideoViewHolder
import app.bio.actions.ActionDispatcher
import norrerio.MultiTypeAdapter as ValueHolder
import app.dialogs.DialogUtils
import app.download.tasks.TaskLambda
import app.download.ui.BucketProcessor
import app.download.ui.FacebookFragment
import app.download.ui.InstagramFragment
import app.download.ui.PinLockFragment
import app.layout.PinLockScreenBinding
import app.media.InstaApi
import app.rx.CallbackObserver as StoryConsumer
import app.ui.AdManager
import app.ui.ApiClient
import app.ui.AppConstants
import app.ui.MediationFullScreenCallback
import app.ui.StoragePaths
import app.ui.StoriesStorage
import media.MediaScanner
import renrano.allvideodownloader.hdvideodownloaderapp.MyApp
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLanguage
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelItemInstagramStory
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelTray
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref

class ClickHandler : View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 8 falls through to the pin-lock
     * branch.
     */
    @JvmField val caseId: Int
    /**
     * source, context and extra have no fixed meaning; each branch decides it, e.g. in case 1
     * context is the AlertDialog and source is the dialog's holder.
     */
    @JvmField val source:  Any?
    @JvmField val context: Any?
    @JvmField val extra: Any?

    constructor(
        source: Ref.ObjectRef<*>?,
        context: ActivityLanguage?,
        extra: Ref.ObjectRef<*>?
    ) : this(source, extra, context, 0)

    /**
     * The three-argument constructor forwards here with caseId 0 and reorders its parameters, so
     * the ActivityLanguage it receives ends up in context.
     */
    constructor(
        source: Any?,
        extra: Any?,
        context: Any?,
        caseId: Int
    ) {
        this.caseId  = caseId
        this.source  = source
        this.context = context
        this.extra   = extra
    }

    override fun onClick(v: View) {
        // Each branch casts the fields itself, so a caseId paired with objects of other types
        // fails with ClassCastException when the view is clicked, not when the handler is built.
        when(caseId) {

            0 -> {
                AppConstants.clickCount++
                val languageRef   = source as Ref.ObjectRef<*>
                // languageRef.element holds the picked language code; if it is null or empty, only
                // a toast is shown and no setting changes.
                val selectedCode  = languageRef.element as CharSequence?
                val activity      = context as ActivityLanguage

                if (!selectedCode.isNullOrEmpty()) {
                    // Save selected language code to preferences
                    activity.viewModel.value.putString2(
                        "selectedLanguage", (extra as Ref.ObjectRef<*>).element as String?
                    )

                    // Apply the locale change immediately
                    val locale = Locale(languageRef.element as String? ?: "en")
                    // These deprecated platform calls update the activity's Resources in place; a
                    // null code falls back to the locale "en".
                    @Suppress("DEPRECATION")
                    val config = Configuration().apply { this.locale = locale }
                    @Suppress("DEPRECATION")
                    activity.resources.updateConfiguration(config, activity.resources.displayMetrics)

                    // Also keep the language code in the shared preferences
                    StoriesStorage.prefs?.edit()
                        ?.putString("isLanguageWebBrowserHdVideoDownloaderApp", languageRef.element as String?)
                        ?.apply()

                    // Show the interstitial ad, if one is loaded, before moving on
                    if (!ActivitySplash.isSplashShown) {
                        // The second LanguageCallback argument differs between the two branches: 0
                        // when the splash has not been shown, 1 when it has.
                        val goMain = LanguageCallback(activity, 0)
                        val ad = AdManager.interstitialAd
                        // If no interstitial is loaded, goMain runs at once; otherwise moving on
                        // is handed to the ad's full-screen callback.
                        if (ad == null) {
                            goMain.onFinished()
                        } else {
                            ad.show(activity)
                            // This flag lives on MyApp.appOpenManager and is set before the
                            // callback is attached; it is skipped when that manager is null.
                            MyApp.appOpenManager?.isSplashAdShowing = true
                            // The callback is attached after show(), and only if
                            // AdManager.interstitialAd is still non-null at that point;
                            // MediationFullScreenCallback receives goMain together with the
                            // activity.
                            AdManager.interstitialAd?.fullScreenContentCallback =
                                MediationFullScreenCallback(goMain, activity, 1)
                        }
                    } else {
                        // Once the splash has been shown, adConfigSlot2.enableAds also gates the
                        // ad; with ads off, the flow moves on directly, as it does when no
                        // interstitial is loaded.
                        val enableAds = ActivitySplash.adConfigSlot2.enableAds
                        val goMain = LanguageCallback(activity, 1)
                        if (!enableAds) {
                            goMain.onFinished()
                        } else {
                            val ad = AdManager.interstitialAd
                            if (ad == null) {
                                goMain.onFinished()
                            } else {
                                ad.show(activity)
                                MyApp.appOpenManager?.isSplashAdShowing = true
                                AdManager.interstitialAd?.fullScreenContentCallback =
                                    MediationFullScreenCallback(goMain, activity, 1)
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "Please select a language first",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                AppConstants.clickCount++
                val dialog   = context
                // In this case extra is the activity that lists folders, context is the dialog to
                // dismiss, and source is the holder whose secondary field is the name input.
                val act1 = extra as ChangeDownloadLocationActivity
                val ctx = source as MultiTypeHolder
                val input = ctx.secondary as AppCompatEditText
                val folderName = input.text?.trim()

                // A blank or whitespace-only name is rejected with a field error and nothing else
                // happens; trim() is used only for this check, and the later steps use the
                // untrimmed text.
                if (folderName.toString().isEmpty()) {
                    input.error = "Please enter valid name"
                    input.setFocusable(true)
                    return
                }

                // Empty text: only hide the keyboard
                if ("${input.text}" == "") {
                    try {
                        // The root view comes from ctx.primary, read through the Any.context and
                        // Any.windowToken extensions at the end of the file; any exception from
                        // the casts or the null assertion is printed and ignored.
                        val imm = (ctx.primary?.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                        imm.hideSoftInputFromWindow(ctx.primary!!.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Try creating the new directory under current path
                    val currentPath = StoragePaths.getCurrentPath()
                    // The folder is created directly under StoragePaths.getCurrentPath(), e.g.
                    // current path /x with text Clips gives /x/Clips.
                    val newFolder = File("$currentPath/${input.text}")
                    if (!newFolder.exists()) {
                        // Exit soft keyboard
                        try {
                            val imm = (ctx.primary?.context
                                ?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                            imm.hideSoftInputFromWindow(ctx.primary!!.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Create directory and refresh storage UI
                        if (!newFolder.mkdirs()) {
                            input.error = "Could not create folder"
                            input.setFocusable(true)
                            return
                        }
                        // The new name is recorded both in StoragePaths.folders and through
                        // MediaScanner.addEntry; the listing is then reloaded and the breadcrumb
                        // scrolled before the dialog closes.
                        act1.loadDirectories()
                        StoragePaths.folders.add(newFolder.name)
                        MediaScanner.addEntry(newFolder.name)
                        act1.loadDirectories()
                        act1.updateBreadcrumbScroll()
                        (dialog as androidx.appcompat.app.AlertDialog).dismiss()
                    } else {
                        // An existing path of either kind, file or folder, counts as taken, and
                        // the dialog stays open.
                        input.error = "Name already exists"
                        input.setFocusable(true)
                    }
                }
            }
            2 -> {
                AppConstants.clickCount++
                val adapter = source as MultiViewAdapter
                // adapter.data supplies the Context for both the connectivity check and the
                // offline toast.
                val ctx     = adapter.data as Context
                val cm      = ctx.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager

                val net = cm.activeNetwork      // may be null
                // The device counts as online only if the active network reports
                // NET_CAPABILITY_INTERNET; no active network or null capabilities gives false
                // through the == true comparison.
                val isOnline = net?.let { cm.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (isOnline) {
                    val binding      = context as OwnedViewHolder
                    val mediaItem    = extra as ModelItemInstagramStory
                    // media_type 2 marks a video, saved as story_<id>.mp4; any other type is saved
                    // as story_<id>.png, e.g. id 42 with type 1 gives story_42.png.
                    val fileName1 =
                        if (mediaItem.media_type == 2) {
                            "story_" + mediaItem.id + ".mp4"

                        } else {
                            "story_" + mediaItem.id + ".png"
                        }

                    // Only the first video version or the first image candidate is used; a null
                    // list or a null URL leaves thumb null, and nothing is loaded.
                    val thumb = if (mediaItem.media_type == 2) {
                        mediaItem.video_versions?.get(0)?.url
                    } else {
                       mediaItem.image_versions2?.candidates?.get(0)?.url

                    }

                    if (thumb != null) {
                        // The file goes into the folder given by adapter.extra under the name
                        // fileName1, and binding.downloadTarget is passed along with it.
                        MultiViewAdapter.loadStoryImage(
                            adapter,
                            thumb,
                            adapter.extra as String?,
                            fileName1,
                            binding.downloadTarget   )
                    }
                }

                else
                    Toast.makeText(adapter.data as Context, "Check Internet Connection", Toast.LENGTH_SHORT).show()

            }
            3 -> {
                AppConstants.clickCount++
                // Build the story file reference and open the dialog for it
                val adapt  = source as MultiViewAdapter
                // The story's file (extra, the name the tile was bound with) under adapt.extra.
                val fileRef = File(adapt.extra as String?, extra as String?)
                val title  = fileRef.name
                val path         = fileRef.absolutePath
                val binding    = context as OwnedViewHolder

                // TaskLambda is built with the file, holder, adapter and selector 4, and is handed
                // to the dialog as its callback.
                val cb = TaskLambda(fileRef, binding, adapt, 4)
                DialogUtils.showFileDialog(
                    adapt.data as Context, title, path, cb
                )
            }
            4 -> {
                // source is a holder whose tag is the ActionDispatcher; the fragment it exposes
                // owns the story list and its binding.
                val fragment              = (source as ValueHolder).tag as ActionDispatcher
                val holder                = extra as SavedVideoViewHolder
                // The saved-video holder is closed before the request starts.
                holder.close()
                val modelTray             = context as ModelTray
                val userPk                = (modelTray.user?.pk).toString()
                val host                  = fragment.instagramFragment

                // Show the progress indicator and the list
                host.binding?.progressIndicator?.visibility = View.VISIBLE
                host.binding?.recyclerView?.visibility = View.VISIBLE

                // Without a story adapter, no request is made, but the progress indicator and list
                // set visible above stay visible.
                if (host.storyAdapter != null) {
                    // The cookie header is built from two stored preference values, each
                    // defaulting to empty, in the form ds_user_id=<a>; sessionid=<b>.
                    val cookie = "ds_user_id=" +
                        (StoriesStorage.prefs?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "") +
                        "; sessionid=" +
                        (StoriesStorage.prefs?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")
                    // The request runs on the RxJava IO scheduler, and its result is delivered on
                    // the main thread to StoryConsumer, which wraps a StoryLoadCallback bound to
                    // host.
                    ApiClient.retrofit.create(InstaApi::class.java)
                        .getFullDetail(
                            "https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=" + userPk,
                            cookie,
                            "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\""
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(StoryConsumer(6, app.download.ui.StoryLoadCallback(host, 0)))
                }
            }
            5 -> {
                val filePath    = source as String
                // With ignoreCase false, only a lowercase .mp4 suffix opens the player; .MP4 and
                // every other ending go to the image viewer.
                val isVideo     = filePath.endsWith(".mp4", false)
                val hostFragment = extra as FacebookFragment
                val sheetRef    = context as com.google.android.material.bottomsheet.BottomSheetDialog

                if (isVideo) {
                    // The player receives the path as url, a fixed id "0" and show_share set to
                    // true.
                    Intent(hostFragment.activity, PlayerActivity::class.java).apply {
                        putExtra("url", filePath)
                        putExtra("id", "0")
                        putExtra("show_share", true)
                        hostFragment.startActivity(this)
                    }
                } else {
                    Intent(hostFragment.activity, ActivityViewImage::class.java).apply {
                        putExtra("path", filePath)
                        hostFragment.startActivity(this)
                    }
                }
                // The bottom sheet is dismissed after the activity starts, in both branches.
                sheetRef.dismiss()
            }
            6 -> {
                AppConstants.clickCount++
                val host   = source as InProgressFragment
                val uri    = extra as String?
                val taskId = context as Int?
                Intent(host.activity, PlayerActivity::class.java).apply {
                        putExtra("url", uri)
                        putExtra("id", taskId.toString())
                        putExtra("show_share", true)
                        host.startActivity(this)
                    }
                }
            7 -> {
                    // This follows the same flow as case 5, but the host is an InstagramFragment.
                    val fileUri      = source as String
                    val isVideo      = fileUri.endsWith(".mp4", false)
                    val host         = extra  as InstagramFragment
                    val sheetBinding = context as com.google.android.material.bottomsheet.BottomSheetDialog
                    if (isVideo) {
                        Intent(host.activity, PlayerActivity::class.java).apply {
                            putExtra("url", fileUri)
                            putExtra("id", "0")
                            putExtra("show_share", true)
                            host.startActivity(this)
                        }
                    } else {
                        Intent(host.activity, ActivityViewImage::class.java).apply {
                            putExtra("path", fileUri)
                            host.startActivity(this)
                        }
                    }

                    sheetBinding.dismiss()
            }
            8 -> {
                // The choice keeps only the text before the first space, e.g. "alpha beta" becomes
                // "alpha"; a string with no space stays whole and null stays null. The shortened
                // value is also written back into the shared ref, so the caller sees it too.
                @Suppress("UNCHECKED_CAST")
                val modelRef   = source as Ref.ObjectRef<String?>
                val parent     = extra as MainFragment
                val dialogRef  = context as androidx.appcompat.app.AlertDialog

                // normalize string
                modelRef.element = modelRef.element?.let { it.substringBefore(" ") }

                // persist choice
                parent.getPrefs().putString2("selectedEngine", modelRef.element)

                // close picker
                dialogRef.dismiss()
            }
            else -> {
                // Icons C and B are hidden first, even when nothing is selected.
                val binding       = source as PinLockScreenBinding
                binding.iconC.visibility = View.GONE
                binding.iconB.visibility = View.GONE
                val selectedItems = extra as ArrayList<*>
                val host          = context as PinLockFragment

                // launch processing of the selected items
                if (selectedItems.isNotEmpty()) {
                    // BucketProcessor runs on Dispatchers.IO within the fragment's lifecycleScope,
                    // so it is cancelled when that lifecycle is destroyed; an empty selection
                    // starts no work, but the dialog is still dismissed.
                    host.lifecycleScope.launch(
                        Dispatchers.IO
                    ) {
                        // The element type VideoDetailsBucket is not checked here, because the
                        // cast is unchecked.
                        @Suppress("UNCHECKED_CAST")
                        BucketProcessor(selectedItems as ArrayList<VideoDetailsBucket>, host).process()
                    }
                }
                // dismiss the picker
                host.confirmDialog?.dismiss()
            }
    }
}}

/**
 * The folder dialog's holder keeps its root view untyped (MultiTypeHolder.primary); these read it
 * as the View it is, for the keyboard calls of case 1.
 */
private val Any.context: Context
    get() = (this as View).context
/**
 * Both extensions throw ClassCastException for a receiver that is not a View, which the try blocks
 * in case 1 catch and print.
 */
private val Any.windowToken: android.os.IBinder
    get() = (this as View).windowToken
