/*
 * Routes one click to one of many small actions chosen by an integer branch, with two untyped
 * slots, target and payload, cast inside each action to whatever that branch expects. The caller
 * must pair each branch with objects of the matching types, because every cast runs only when the
 * click arrives and a mismatch throws ClassCastException then. The actions dismiss dialogs and
 * bars, hide the keyboard, toggle list selections, start activities and share intents, begin file
 * downloads, and send a feedback report over a Retrofit client built on first use. Many branches
 * bump the shared counter AppConstants.actionCount before acting.
 */
package app.ui.click

import norrerio.MultiTypeAdapter
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ClickableViewHolder
import app.adapter2.HashtagListener
import app.adapter2.ItemViewHolder2
import app.adapter2.LinearViewHolder
import app.adapter2.MultiViewAdapter
import app.adapter2.NativeAdViewHolder
import app.adapter2.PlatformAdapter
import app.adapter2.RelativeViewHolder
import app.adapter2.ShowMediaAdapter
import app.adapter2.SiteAdapter
import app.adapter2.VideoDetailsAdapter
import app.adapter2.VideoListAdapter
import androidx.appcompat.app.AlertDialog.Builder as DoubleShowData
import app.analytics.ActionAdapter
import app.analytics.MultiTypeHolder
import databinding.SheetBinding as RecentTabBinding
import util.ItemSelectCallback as SelectionCallback
import app.callbacks3.MultiListener
import app.callbacks3.SuggestionSubmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.dao.DispatchLambda
import app.dialogs.DialogUtils
import app.dispatch.ActionDispatcher
import app.download.PostDownloadDialog
import app.download.ProgressDialogCallback
import app.download.ui.BooleanCallback
import app.download.ui.BrowserCallbacks as ConfirmCallback
import app.download.ui.FacebookFragment
import app.download.ui.FragmentTransitionRunnable
import app.download.ui.HistoryFragment
import app.download.ui.ReportFragment
import app.download.ui.SaveVideosJob
import app.download.ui.TwitterFragment
import app.download.ui.VideoDownloadFragment
import app.download.ui.VideoSelectionFragment
import downloader.Downloader as FileDownloads
import app.misavex.ui.DialogDismissListener
import app.story.TaskRunnable as AsyncTaskRunnable
import app.folders.FolderNavigator
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import com.google.gson.Gson as GsonHelper
import app.media.FeedbackApi
import app.network.ResultUtils
import app.report.ReportCallback
import app.ui.AdManager
import app.ui.AppConstants
import app.ui.AppUtils
import app.ui.AuthInterceptor
import databinding.DialogBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.BaseTransientBottomBar as BaseMessageBar
import com.google.android.material.snackbar.Snackbar as MessageBar
import retrofit2.Retrofit
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityAdultSite
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityUserSuggestion
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityViewImage
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.hashtag.activity.ActivityHashTagSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.AdultModel
import renrano.allvideodownloader.hdvideodownloaderapp.model.Directory
import renrano.allvideodownloader.hdvideodownloaderapp.model.HashtagSubCategory
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.ModelFacebookStory
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ImageStream
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * The three constructor values are read-only, so a handler keeps the objects it was built with for
 * as long as it is attached; branch picks the action and target and payload feed it.
 */
class ClickHandler(
    @JvmField val target: Any?,
    @JvmField val branch: Int,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Any branch outside 0 to 27, including negative values, falls through to openXLogin, so an
     * unexpected number opens the login screen instead of failing.
     */
    override fun onClick(view: View) {
        when (branch) {
            0 -> CallbackService(view)
            1 -> confirmAndDismiss()
            2 -> CanonicalUrlParser()
            3 -> CachePolicy()
            4 -> clearClipboard()
            5 -> InteractionHandler(view)
            6 -> DownloadCallback()
            7 -> MatrixContextHolder()
            8 -> shareImage()
            9 -> ExceptionBuilder()
            10 -> BstsRegistry()
            11 -> BundleModel()
            12 -> UrlNormalizer()
            13 -> AssemblyFactory()
            14 -> StreamCallback()
            15 -> QueryKey()
            16 -> ApiPoolA()
            17 -> FieldMapper()
            18 -> ResponseDispatcher()
            19 -> StreamFilter()
            20 -> TokenValidationCallback()
            21 -> DigestClient()
            22 -> PatternMatcher()
            23 -> ServerMetadataHandler()
            24 -> CacheRequest()
            25 -> DownloadRequest()
            26 -> submitReport()
            27 -> HeaderSerializer()
            else -> openXLogin()
        }
    }

    /**
     * Forwards the click to the listener in payload and only then dismisses the Snackbar in
     * target, so if that listener throws, the bar stays on screen.
     */
    private fun CallbackService(view: View) {
        val messageBar: BaseMessageBar<*> = target as MessageBar
        (payload as View.OnClickListener).onClick(view)
        messageBar.dismiss()
    }

    /**
     * Counts the action and reports true to the callback before closing the AlertDialog in
     * payload, so the callback's work starts while the dialog is still showing.
     */
    private fun confirmAndDismiss() {
        AppConstants.actionCount++
        val booleanCallback = target as BooleanCallback
        booleanCallback.invoke(true)
        val dialog = payload as androidx.appcompat.app.AlertDialog
        dialog.dismiss()
    }

    /**
     * Hides the soft keyboard using the window token of the binding's root layout, clears the
     * Handler in payload, then dismisses the dialog held in DialogUtils.
     */
    private fun CanonicalUrlParser() {
        val dialogBinding = target as DialogBinding
        val clipboard: View? = dialogBinding.rootLayout as RelativeLayout?
        try {
            // A missing root layout makes the !! below throw, and a missing service fails the
            // cast; both land in the catch, so the rest of the method still runs.
            val imm = clipboard?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (imm as InputMethodManager).hideSoftInputFromWindow(clipboard!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val handler = payload as Handler
        // Passing null removes every queued callback and message on that handler, not just those
        // for one token.
        handler.removeCallbacksAndMessages(null)
        // The null-aware call skips the dismissal when DialogUtils holds no dialog.
        DialogUtils.dialog?.dismiss()
    }

    /**
     * Dismisses the dialog before invoking the confirm callback with true, the reverse of the
     * order used by confirmAndDismiss.
     */
    private fun CachePolicy() {
        AppConstants.actionCount++
        (target as androidx.appcompat.app.AlertDialog).dismiss()
        (payload as ConfirmCallback).invoke(true)
    }

    /**
     * Overwrites the primary clip with a new plain-text clip, then closes the dialog in payload.
     */
    private fun clearClipboard() {
        val context: Context = target as Activity
        try {
            // A null manager skips the write, and any exception is printed, so the dialog is
            // dismissed in every case.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("", "")
            clipboard?.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = payload as androidx.appcompat.app.AlertDialog
        dialog.dismiss()
    }

    /**
     * The clicked view's tag is its index in the LinearLayout, and every child after it is
     * removed. Example: with 5 children and tag 1, start is 2 and 3 views go, leaving 2.
     */
    private fun InteractionHandler(view: View) {
        // A view without an Int tag throws here, before anything is removed.
        val index = view.tag as? Int
            ?: throw IllegalStateException("Tag is not an integer")
        val start = index + 1
        val container = target as LinearLayout
        // A tag equal to the last index gives a count of zero and removes nothing; e.g. 5 children
        // and tag 4 give start 5 and count 0.
        container.removeViews(start, container.childCount - start)
        // The callback gets the payload string and true only when just the first child remains, as
        // after tapping index 0.
        val activity = FolderNavigator.callback
        if (activity != null) {
            activity.invoke(payload as String?, container.childCount == 1)
        }
    }

    /**
     * Counts the action, closes the dialog and finishes the activity in payload, so the user
     * leaves that screen.
     */
    private fun DownloadCallback() {
        AppConstants.actionCount++
        (target as Dialog).dismiss()
        (payload as ActivityAdultSite).finish()
    }

    /**
     * Checks the chosen suggestions before submitting: an empty selection shows a toast, and
     * choosing Others also needs non-blank text in the input field.
     */
    private fun MatrixContextHolder() {
        AppConstants.actionCount++
        val list = (target as MultiViewAdapter).items as ArrayList<String>
        val activity = payload as ActivityUserSuggestion
        if (list.isEmpty()) {
            val no = activity.getString(R.string.please_select_at_least_one_item)
            Toast.makeText(activity, no, Toast.LENGTH_SHORT).show()
            return
        }
        // Matches the literal entry Others, the same string FieldMapper watches when toggling
        // rows.
        val contains = "Others" in list
        val binding = activity.binding
        val inputText = (binding?.inputField as TextInputEditText?)?.text?.toString()
        if (contains && (inputText == null || inputText.isBlank())) {
            Toast.makeText(activity, "Enter text for 'Others'", Toast.LENGTH_SHORT).show()
            return
        }
        // A new IO scope is made for each click and is not bound to the activity's lifecycle, so
        // the submission keeps running if the screen closes.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(block = SuggestionSubmitter(list, activity, inputText, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * toString on a null payload gives the text null, so a missing path becomes a file named null
     * instead of a thrown error.
     */
    private fun shareImage() {
        val img = (payload as String?).toString()
        val file = File(img)
        AppUtils.shareVideo(target as ActivityViewImage, file)
    }

    /**
     * Counts the action, hides the keyboard using the holder's primary view, then dismisses the
     * dialog; keyboard failures are printed and ignored.
     */
    private fun ExceptionBuilder() {
        AppConstants.actionCount++
        val clipboard: View? = (target as MultiTypeHolder).primary as RelativeLayout?
        try {
            val imm = clipboard?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (imm as InputMethodManager).hideSoftInputFromWindow(clipboard!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val sheet = payload as androidx.appcompat.app.AlertDialog
        sheet.dismiss()
    }

    /**
     * The adapter's tag carries a function taking a Directory, and the payload directory, possibly
     * null, is passed straight to it.
     */
    private fun BstsRegistry() {
        val list = target as MultiTypeAdapter
        @Suppress("UNCHECKED_CAST")
        val callback = list.tag as (Directory?) -> Any?
        callback.invoke(payload as Directory?)
    }

    /**
     * Opens the store details page for the package name in payload with a VIEW intent; a null
     * payload appends the text null, and no app to handle the intent makes startActivity throw
     * ActivityNotFoundException.
     */
    private fun BundleModel() {
        val packageName = payload as String?
        val intent = Intent("android.intent.action.VIEW")
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
        val main = target as MainActivity
        main.startActivity(intent)
    }

    /**
     * Reads the tag name and detail of the tapped subcategory and hands them, in an
     * ActionDispatcher built with code 15, to AdManager together with the enable flag from
     * ActivitySplash; the listener in the adapter tag must be an ActivityHashTagSubCategory or the
     * cast fails.
     */
    private fun UrlNormalizer() {
        val list = target as MultiTypeAdapter
        val listener = list.tag as HashtagListener
        val item = payload as HashtagSubCategory
        val categoryName = item.tagName
        val categoryDescription = item.tagDetail
        val activity = listener as ActivityHashTagSubCategory
        AppConstants.actionCount++
        AdManager.showInterstitial(
            activity,
            ActivitySplash.htSubInterstitialAd.enableAds,
            ActionDispatcher(activity, categoryName, categoryDescription, 15)
        )
    }

    /**
     * Shares a file named story_ plus the payload, under the directory in the adapter's extra
     * field, through a FileProvider URI whose authority is the package name with .provider
     * appended.
     */
    private fun AssemblyFactory() {
        AppConstants.actionCount++
        val fragment = target as MultiViewAdapter
        val file = File(fragment.extra as String?, "story_" + (payload as String?))
        val intent = Intent("android.intent.action.SEND")
        // The wildcard type lets any app that accepts a stream appear in the chooser.
        intent.type = "*/*"
        val context = fragment.data as Context
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares.
        intent.putExtra(
            "android.intent.extra.STREAM",
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        )
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * Starts loading one story: shows the progress bar when the binding exists, starts a
     * background thread with the story id, and marks the fragment as having requested data.
     */
    private fun StreamCallback() {
        val fragment = (target as MultiTypeAdapter).tag as FacebookFragment
        val item = payload as ModelFacebookStory
        val storyId: String = item.storyId
        val binding = fragment.binding
        if (binding != null) {
            (binding.storiesProgress as LinearProgressIndicator).visibility = View.VISIBLE
        }
        val historyAdapter = fragment.historyAdapter
        if (historyAdapter != null) {
            Thread(AsyncTaskRunnable(historyAdapter, 0, storyId)).start()
        }
        // The flag is set even when no history adapter exists and no thread was started.
        fragment.hasRequestedData = true
    }

    /**
     * Loads the tapped site's address into a new VideoDownloadFragment placed in the activity's
     * web container.
     */
    private fun QueryKey() {
        val list = target as SiteAdapter
        val activity = list.activity as ActivityAdultSite
        val site: String = (payload as AdultModel).adtUrl
        val container = activity.binding?.webContainer as FrameLayout?
        AppUtils.showWebFragment(
            activity, container, VideoDownloadFragment(), false, site, "loadWebView"
        )
    }

    /**
     * Passes the holder's binding position at click time to the callback stored in the adapter
     * tag.
     */
    private fun ApiPoolA() {
        AppConstants.actionCount++
        val callback = (target as MultiTypeAdapter).tag as DispatchLambda
        val viewHolder = payload as LinearViewHolder
        callback(viewHolder.bindingAdapterPosition)
    }

    /**
     * Toggles one suggestion in the adapter's selected list and restyles its row: removing
     * restores the normal background, cancel icon and menu text color, adding sets the white
     * background, checked icon and surface color.
     */
    private fun FieldMapper() {
        val adapter = target as MultiViewAdapter
        val names = adapter.data as List<*>
        val neg = payload as ClickableViewHolder
        val item = names[neg.bindingAdapterPosition] as String?
        val selectedItems = adapter.items as ArrayList<String?>
        val contains = item in selectedItems
        val itemView = neg.itemView
        val binding = neg.binding
        // Stays null unless this click adds the Others item, so the callback learns of Others only
        // when it is newly selected.
        var others: String? = null
        if (contains) {
            selectedItems.remove(item)
            binding.textView.setBackgroundResource(R.drawable.select_bg)
            binding.imageView.setImageResource(R.drawable.cancel)
            binding.textView.setTextColor(
                itemView.context.getColor(R.color.menu_text_color)
            )
        } else {
            selectedItems.add(item)
            binding.textView.setBackgroundResource(R.drawable.select_bg_white)
            binding.imageView.setImageResource(R.drawable.checked)
            binding.textView.setTextColor(
                itemView.context.getColor(R.color.md_theme_surface)
            )
            if (item == "Others") {
                others = item
            }
        }
        // Redraws the row, then tells the callback whether anything is still selected; e.g.
        // removing the last item sends false and null.
        adapter.notifyItemChanged(neg.bindingAdapterPosition)
        (adapter.extra as SelectionCallback).invoke(selectedItems.isNotEmpty(), others)
    }

    /**
     * Counts the action and toggles the row at the holder's current position in the video list
     * adapter.
     */
    private fun ResponseDispatcher() {
        AppConstants.actionCount++
        val viewHolder = payload as ItemViewHolder2
        val callback = target as VideoListAdapter
        callback.toggleItem(viewHolder.bindingAdapterPosition)
    }

    /**
     * Opens a media file by its extension: paths ending in .mp4 go to the player with id 0 and
     * sharing shown, anything else goes to the image viewer. The check is case sensitive, so a
     * .MP4 file opens in the image viewer.
     */
    private fun StreamFilter() {
        val adapter = target as ShowMediaAdapter
        val media: Context = adapter.extra as MediaActivity
        val path: String = (payload as File).absolutePath
        if (path.endsWith(".mp4")) {
            val intent = Intent(media, PlayerActivity::class.java)
            intent.putExtra("url", path)
            intent.putExtra("id", "0")
            intent.putExtra("show_share", true)
            media.startActivity(intent)
        } else {
            val intent = Intent(media, ActivityViewImage::class.java)
            intent.putExtra("path", path)
            media.startActivity(intent)
        }
    }

    private fun TokenValidationCallback() {
        val viewHolder = payload as RelativeViewHolder
        val callback = target as VideoDetailsAdapter
        val position = viewHolder.bindingAdapterPosition
        // Skips the toggle when the holder has no adapter position, as happens after its row has
        // been removed.
        if (position != RecyclerView.NO_POSITION) callback.toggleChecked(position)
    }

    private fun DigestClient() {
        val callback = (target as PlatformAdapter).listener as DispatchLambda
        val viewHolder = payload as NativeAdViewHolder
        // The position is sent as text, so position 3 reaches the callback as the string 3.
        callback(viewHolder.bindingAdapterPosition.toString())
    }

    /**
     * Downloads the images picked in the post dialog: the adapter host holds the selected indices
     * in insertion order, and each is mapped to an ImageStream from the current list.
     */
    private fun PatternMatcher() {
        val dialog = target as PostDownloadDialog
        val adapter = dialog.imageAdapter
        val selected = adapter.host as LinkedHashSet<*>
        val items = selected.map { adapter.currentList[(it as Number).toInt()] as ImageStream }
        // An empty selection shows a toast and starts nothing; payload is read only on this path.
        if (items.isEmpty()) {
            val activity = payload as Activity
            Toast.makeText(activity, "Please select one image to download", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Every file goes to one fixed folder under external storage, created with its missing
        // parents when absent.
        val folderPath = Environment.getExternalStorageDirectory().absolutePath +
            "/Download/All Video Downloader/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // These counters are set before the first download starts, so listener callbacks always
        // see the full batch size. Example: 3 images give lastRequestId 3.
        dialog.lastRequestId = items.size
        dialog.currentRequestId = 0
        dialog.retryCount = 0
        for (image in items) {
            val url = image.url
            // With no content disposition or mime type, guessFileName derives the name from the
            // URL alone.
            val fileName = URLUtil.guessFileName(url, null, null)
            val uniqueName = AppUtils.uniqueFileName(fileName, folder.absolutePath)
            val request = FileDownloads.download(url, folder.absolutePath, uniqueName).build()
            // Each request gets its own listener objects, all bound to the same dialog, and start
            // hands completion to an ActionAdapter for that dialog.
            request.resumeListener = ProgressDialogCallback(dialog, 3)
            request.pauseListener = MultiListener(20)
            request.progressListener = ProgressDialogCallback(dialog, 0)
            request.start(ActionAdapter(dialog))
        }
    }

    /**
     * Resets the fragment's selection state, copies the selected items and, if there are any,
     * clears the live list and saves the copy on an IO coroutine in the fragment's lifecycle
     * scope, which is cancelled when that lifecycle is destroyed.
     */
    private fun ServerMetadataHandler() {
        AppConstants.actionCount++
        val fragment = target as VideoSelectionFragment
        fragment.resetSelectionState()
        val selected = fragment.selectedItems
        // Work on a copy so the live selection can be cleared right away
        val snapshot = ArrayList(selected)
        if (snapshot.isNotEmpty()) {
            selected.clear()
            val scope = fragment.lifecycleScope
            val outerView = payload as View
            scope.launch(Dispatchers.IO, block = SaveVideosJob(snapshot, fragment, outerView, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Closes the bottom sheet and shows a non-cancelable explanation dialog whose only exit is the
     * Okay button, handled by DialogDismissListener(1).
     */
    private fun CacheRequest() {
        (target as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
        val activity = payload as Activity
        val builder = DoubleShowData(activity)
        builder.setCancelable(false)
        builder.setMessage("\uD83D\uDC49 According to " +
            "Facebook's new requirements,user in some countries need to login to access contents. " +
            "You will find all downloader apps need login to perform well. \n " +
            "  \uD83D\uDC49Private Account Photos, stories, Videos, reels, collections are " +
            "downloadable after logging in.\n  " +
            "  \uD83D\uDC49 The website you will login is the Facebook official website. " +
            "We won't get your information in any way\n" +
            "    \uD83D\uDC49 After logging in, Facebook will probably send you an email. " +
            "And we will save cookies locally to work properly.")
        val action = DialogDismissListener(1)
        builder.setPositiveButton("Okay", action)
        builder.create().show()
    }

    /**
     * Pauses and clears the Lottie animation before closing the sheet, so it does not keep running
     * behind a dismissed view.
     */
    private fun DownloadRequest() {
        val binding = target as RecentTabBinding
        (binding.animationView as LottieAnimationView).let { lottieAnimationView ->
            lottieAnimationView.pauseAnimation()
            lottieAnimationView.clearAnimation()
        }
        val sheet = payload as com.google.android.material.bottomsheet.BottomSheetDialog
        sheet.dismiss()
    }

    /**
     * Validates and sends a user report through the checks below, in order: cooldown, text length,
     * network, then the request.
     */
    private fun submitReport() {
        AppConstants.actionCount++
        val now = SystemClock.elapsedRealtime()
        val fragment = target as ReportFragment

        // Ignore repeated taps within the cooldown window
        if (now - fragment.lastActionTime <= fragment.timeoutMillis) {
            return
        }
        // The time is stored only after the cooldown passes, so ignored taps do not extend the
        // window; e.g. with a 2000 ms window, a tap 1500 ms after the last accepted one is
        // dropped.
        fragment.lastActionTime = SystemClock.elapsedRealtime()

        val binding = fragment.binding

        val trimmed = binding?.inputField?.text?.trim()
        // Trimmed text under 15 characters shows the label and stops; a null binding gives the
        // text null, 4 characters long, which also stops here.
        if (trimmed.toString().length < 15) {
            fragment.binding?.labelText?.visibility = View.VISIBLE
            return
        }

        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // No active network or no capabilities counts as offline, which shows the info dialog
        // instead of sending.
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        if (!hasInternet) {
            DialogUtils.showInfoDialog(fragment.requireActivity())
            return
        }

        // This order fixes the order of booleans in the sent JSON array; e.g. with only
        // checkBoxOne and checkBoxTwo ticked the array is
        // true,false,false,false,false,false,true,false.
        val checkBoxIds = arrayOf(
            binding?.checkBoxOne?.id,
            binding?.checkBoxEight?.id,
            binding?.checkBoxFive?.id,
            binding?.checkBoxSeven?.id,
            binding?.checkBoxFour?.id,
            binding?.checkBoxThree?.id,
            binding?.checkBoxTwo?.id,
            binding?.checkBoxSix?.id
        )

        val targetView = payload as View
        // A null id looks up id 0, and a view that is not found counts as unchecked.
        val isCheckedList = checkBoxIds.map { id ->
            targetView.findViewById<MaterialCheckBox>(id ?: 0)?.isChecked ?: false
        }

        // A missing package entry is printed and leaves packageInfo null, so versionName takes its
        // fallback.
        val packageInfo = try {
            fragment.context?.packageManager?.getPackageInfo(fragment.context?.packageName.toString(), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        val sdkInt = Build.VERSION.SDK_INT
        val versionName = packageInfo?.versionName ?: ""
        val userId = fragment.requireContext().getString(R.string.admob_app_id)
        val sdkIntStr = sdkInt.toString()
        val packageName = fragment.context?.packageName.toString()
        val dataAsJson = GsonHelper().toJson(isCheckedList)
        val input = fragment.binding?.inputField?.text.toString().ifEmpty {
            fragment.getString(R.string.admob_app_id)
        }

        // Build the API client once and reuse it
        if (ResultUtils.retrofit == null) {
            val builder = Retrofit.Builder()
            // The base URL can be replaced through the feedback.baseUrl system property.
            builder.baseUrl(System.getProperty("feedback.baseUrl", "https://feedback.example/api/"))
            val clientBuilder = HttpClientBuilder()
            clientBuilder.interceptors().add(AuthInterceptor())
            val unit = TimeUnit.SECONDS
            // Connect and read each wait up to 100 seconds before the call fails into the
            // callback.
            clientBuilder.connectTimeout(100L, unit)
            clientBuilder.readTimeout(100L, unit)
            builder.client(clientBuilder.build())
            @Suppress("UNCHECKED_CAST")
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonHelper()))
            ResultUtils.retrofit = builder.build()
        }

        (ResultUtils.retrofit.create(FeedbackApi::class.java) as FeedbackApi).submitFeedback(
            userId,
            packageName,
            dataAsJson,
            input,
            Build.MODEL,
            sdkIntStr,
            versionName
        ).enqueue(ReportCallback(fragment))
    }

    /**
     * Posts a FragmentTransitionRunnable with code 1 to the view's message queue, so it runs on
     * the main thread after this click handling returns.
     */
    private fun HeaderSerializer() {
        val fragment = payload as HistoryFragment
        val runnable = FragmentTransitionRunnable(fragment, 1)
        val outerView = target as View
        outerView.post(runnable)
    }

    /**
     * Closes the bottom sheet and opens ActivityXLogin from the TwitterFragment; a fragment not
     * attached to an activity makes startActivity throw IllegalStateException.
     */
    private fun openXLogin() {
        (target as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
        val fragment: androidx.fragment.app.Fragment = payload as TwitterFragment
        val intent = Intent(fragment.context, ActivityXLogin::class.java)
        fragment.startActivity(intent)
    }
}
