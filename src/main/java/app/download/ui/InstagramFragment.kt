/*
 * Screen that takes an Instagram link, checks its host and fetches the post's data through a
 * Retrofit call run with RxJava on the io scheduler, with results delivered on the main thread to
 * InstagramResponseObserver. onCreateView must run first, because it stores the view binding that
 * every later step reaches through safe calls. onViewCreated then wires the buttons, sets up the
 * two lists and applies the stored login flag, which also decides whether the stories tray is
 * loaded. The callback objects reach back through the public fields and the getters and setters
 * for thumbnail, video, post id, items and adapter. The companion shows the download bottom sheet
 * for a file name under the download folder.
 */
package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelDownload
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivitySplash
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity

import app.layout.PlayerControlsBinding
import norrerio.MultiTypeAdapter
import app.adapter2.MultiViewAdapter
import app.ui.StoriesStorage
import app.ui.ApiClient
import app.ui.AdManager
import app.callbacks3.ClickHandler
import app.dialogs.DialogUtils
import app.media.InstaApi
import app.di.factory.ServiceFactoryLambda
import app.scan.DispatchLambda
import app.common.RecentTabBinding
import app.util.PathUtils
import app.rx.CallbackObserver
import app.observers.ObserverWrapper
import app.download.ui.InstagramResponseObserver as ResponseObserver
import app.download.ui.StoryLoadCallback as StoryModelObserver
import app.download.ui.PasteLinkTask as InstagramTask

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URI
import java.net.URL
import java.util.ArrayList

class InstagramFragment : Fragment() {
    /**
     * Read by isInstagramUrlFound and set back to false by resetUrlFound; nothing in this class
     * sets it to true.
     */
    private var instagramUrlFound: Boolean = false

    /**
     * onResume reads this as the starting link; when it contains "instagram.com" it is put in the
     * link field and checked at once.
     */
    private val initialUrl: String = ""

    /**
     * Fetched anew in each onResume; showDownloadSheet uses it to clear the clipboard once the
     * file is already on disk.
     */
    @JvmField var clipboardManager: ClipboardManager? = null
    @JvmField var mediaUrl: String = ""
    @JvmField var mediaTitle: String = ""
    /**
     * Set in onCreateView. Every view access goes through safe calls, so calls made while it is
     * null leave the screen unchanged.
     */
    @JvmField var binding: PlayerControlsBinding? = null
    @JvmField var postId: String = ""
    var userName: String = ""
    var caption: String = ""
    @JvmField var thumbnailUrl: String = ""
    @JvmField var videoUrl: String = ""
    @JvmField var downloadHelper: MultiTypeAdapter? = null
    @JvmField var adHelper: MultiViewAdapter? = null
    private var prefsHelper: StoriesStorage? = null
    /**
     * The same folder as downloadFolderPath, given here as a File; both sit under the external
     * storage root.
     */
    @JvmField val downloadFolder = File(
        Environment.getExternalStorageDirectory()
            .absolutePath + "/Download/All Video Downloader/"
    )
    @JvmField val downloadFolderPath = (Environment.getExternalStorageDirectory()
        .absolutePath + "/Download/All Video Downloader/")

    /**
     * The list returned by getItems, held by this fragment so that callbacks can fill it and read
     * it.
     */
    @JvmField val items = ArrayList<ModelDownload>()

    companion object {
        // Inflates the sheet, shows it at once, then sets its labels and listeners. The path is
        // built from the same folder root as downloadFolderPath, joined with the given file name.
        fun showDownloadSheet(instagramFragment: InstagramFragment, link: String) {
            val instaBottomSheetLayoutInflater2 = RecentTabBinding.inflate(instagramFragment.layoutInflater)
            val bottomSheetDialog = BottomSheetDialog(instagramFragment.requireContext())
            bottomSheetDialog.setContentView(instaBottomSheetLayoutInflater2.root as View)
            bottomSheetDialog.show()

            val viewContent = PathUtils.concat(
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/Download/All Video Downloader/",
                link
            )

            // A case-sensitive match on ".mp4" anywhere in the path picks the video label. For
            // example, "clip.mp4" gives downVideo and "photo.jpg" gives downImg.
            val isVideo = viewContent.contains(".mp4", false)

            val instaBottomSheetDownloadButton =
                instaBottomSheetLayoutInflater2.downloadButton as MaterialButton

            if (isVideo) {
                instaBottomSheetDownloadButton.text =
                    instagramFragment.getString(R.string.downVideo)
            } else {
                instaBottomSheetDownloadButton.text =
                    instagramFragment.getString(R.string.downImg)
            }

            val file = File(viewContent)

            // When the file is already saved, the link field is cleared so the same link is not
            // offered again. The clipboard is also cleared, but only on API 28 and up, where
            // clearPrimaryClip exists.
            if (file.exists()) {
                val instagramFragmentLayoutInflater2 = instagramFragment.binding
                if (instagramFragmentLayoutInflater2 != null) {
                    (instagramFragmentLayoutInflater2.urlEditText as AppCompatEditText).setText("")
                }

                if (Build.VERSION.SDK_INT >= 28) {
                    val clipboardManager = instagramFragment.clipboardManager
                    clipboardManager?.clearPrimaryClip()
                }
            }

            val instaBottomSheetCloseButton =
                instaBottomSheetLayoutInflater2.closeButton as AppCompatImageView

            // Close button listener
            instaBottomSheetCloseButton.setOnClickListener(
                BottomSheetClickListener(instagramFragment, bottomSheetDialog)
            )

            // Download button listener
            instaBottomSheetDownloadButton.setOnClickListener(
                ClickHandler(viewContent, instagramFragment, bottomSheetDialog, 7)
            )
        }


        /** Returns the part after the last "/" of a path, with any query removed */
        fun normalizePath(path: String): String {
            // substringBefore with the path as its fallback keeps the whole string when there is
            // no "?". For example, "media/abc/clip.mp4?dl=1" becomes "media/abc/clip.mp4" and then
            // "clip.mp4".
            val withParamsRemoved = path.substringBefore("?", path)
            return withParamsRemoved.substringAfterLast("/")
        }

        // Gives the same result as normalizePath. For example, "a/b/c.jpg" gives "c.jpg", and a
        // path that ends in "/" gives an empty string.
        fun cleanPath(path: String): String {
            val withParamsRemoved = path.substringBefore("?", path)
            return withParamsRemoved.substringAfterLast("/") // keeps the last path segment
        }
    }

    /**
     * Built on first access with no locking, so it must only be read from one thread, which here
     * is the main thread.
     */
    @JvmField val viewModel = lazy(LazyThreadSafetyMode.NONE, ServiceFactoryLambda(this, 26, DispatchLambda(18, this)))

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code with RESULT_OK is handled. The login flag stored in preferences,
        // not the returned Intent, decides which state the switch and the stories section show.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Return from HTML Login
            val islogin = StoriesStorage.prefs?.getBoolean("instagramLogInHdVideoDownloaderApp", false)
            if (islogin == true) {
                binding?.loginSwitch?.setChecked(true)
                binding?.storiesLayout?.setVisibility(View.VISIBLE)

                binding?.storiesProgress?.setVisibility(View.VISIBLE)

                // The progress view shown above stays visible until the tray callback hides it.
                loadReelsTray()
            }
            else{
                binding?.loginSwitch?.setChecked(false)
                binding?.storiesLayout?.setVisibility(View.GONE)

                binding?.storiesProgress?.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated here and bound in the next step; the binding is kept in a field
        // so later lifecycle calls can reach the views.
        val rootView =
            inflater.inflate(R.layout.fragment_instagram, container, false)

        val playerControls = PlayerControlsBinding.bind(rootView)

        binding = playerControls
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the shared native ad object held by AdManager when this fragment is destroyed.
        AdManager.nativeAd?.destroy()
    }

    override fun onResume() {
        super.onResume()

        clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A link already held by the fragment wins over the clipboard. Only when it is empty is
        // the paste task posted.
        val rawEntryPoint = initialUrl
        if (rawEntryPoint.contains(
                "instagram.com",
                false
            )) {
            binding?.urlEditText?.setText(rawEntryPoint)
        }
        if (rawEntryPoint.isNotEmpty()) {
            if (rawEntryPoint.contains(
                    "instagram.com",
                    false
                )
            ) {
                binding?.urlEditText?.setText(rawEntryPoint)
                // Check the given Instagram URL right away
                checkUrl()
            }
        } else {
            // Posted with a 200 ms delay on the main looper rather than run at once, so it runs
            // after onResume returns.
            Handler(Looper.getMainLooper()).postDelayed(InstagramTask(this, 0), 200)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The native ad loads only when this slot's config turns ads on; the stored int, or 0 if
        // missing, is handed to the loader.
        if (ActivitySplash.adConfigSlot28.enableAds) {
            AdManager.loadNativeAd(
                activity,
                binding?.adContainer,
                null,
                ActivitySplash.adConfigSlot28,
                StoriesStorage.prefs?.getInt(
                    "nativeInstagramFragmentAdHdVideoDownloaderApp",
                    0
                ) ?: 0
            )
        }

        // The toolbar's child at index 1 gets a listener. Each clickable view gets its own
        // InstagramClickListener with a distinct integer, from 0 to 6, that InstagramClickListener
        // reads.
        binding?.toolbar?.getChildAt(1)?.setOnClickListener(
            InstagramClickListener(
                this,
                0
            )
        )
        binding?.infoIcon?.setOnClickListener(
            InstagramClickListener(
                this,
                1
            )
        )
        binding?.pasteButton?.setOnClickListener(
            InstagramClickListener(
                this,
                2
            )
        )
        binding?.downloadButton?.setOnClickListener(
            InstagramClickListener(
                this,
                3
            )
        )
        binding?.openInstagramButton?.setOnClickListener(
            InstagramClickListener(
                this,
                4
            )
        )
        binding?.loginSwitch?.setOnClickListener(
            InstagramClickListener(
                this,
                5
            )
        )
        binding?.howToUseButton?.setOnClickListener(
            InstagramClickListener(
                this,
                6
            )
        )

        // Must be set before fetchPost or loadReelsTray run, since both skip the network call
        // while it is null.
        prefsHelper = StoriesStorage()
        // One span turned horizontal, so the stories list scrolls sideways as a single row.
        val linearLayoutManager = GridLayoutManager(requireContext(), 1)

        binding?.storiesRecyclerView?.layoutManager = linearLayoutManager
        binding?.storiesRecyclerView?.isNestedScrollingEnabled = false
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)


        // Three columns that scroll vertically for the media results; nested scrolling is off for
        // both lists.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding?.mediaRecyclerView?.layoutManager = gridLayoutManager
        binding?.mediaRecyclerView?.isNestedScrollingEnabled = false
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)

        val isLoggedIn = StoriesStorage.prefs?.getBoolean(
            "instagramLogInHdVideoDownloaderApp",
            false
        )
        // The same login-flag branch as in onActivityResult, so the screen opens in the state last
        // stored.
        if (isLoggedIn == true) {
            binding?.loginSwitch?.setChecked(true)
            binding?.storiesLayout?.setVisibility(View.VISIBLE)

            binding?.storiesProgress?.setVisibility(View.VISIBLE)
            loadReelsTray()
        } else {
            binding?.loginSwitch?.setChecked(false)
            binding?.storiesLayout?.setVisibility(View.GONE)
            binding?.storiesProgress?.setVisibility(View.GONE)
        }
    }

    /**
     * Strips the query from the link, adds fixed request parameters, picks a user agent from the
     * link's form and sends the stored login cookies. The response goes to storyCallback through
     * CallbackObserver.
     */
    fun fetchPost(postUrl: String) {
        var userAgent = ""

        // Clean the URL
        var urlPostData: String
        try {
            val uri = URI(postUrl)
            // Rebuilding the URI with a null query drops any tracking parameters but keeps scheme,
            // host, path and fragment. For example, a post link ending in "/p/ABC/?igsh=x" becomes
            // ".../p/ABC/".
            urlPostData = URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                requireActivity(),
                getString(R.string.urlafterfewsec), Toast.LENGTH_SHORT
            ).show()
            // A malformed link shows a toast, hides the loading view and stops before any request
            // is made.
            urlPostData = ""
            hideLoading()
            return
        }

        val url = "$urlPostData?__a=1&__d=dis"

        val cookieManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check internet availability
        val network: Network? = cookieManager.activeNetwork
        val capabilities: NetworkCapabilities? = network?.let { cookieManager.getNetworkCapabilities(it) }
        val hasInternet: Boolean = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        // Without a network that has internet capability, the loading view is hidden and the
        // no-internet dialog is shown instead of making the call.
        if (hasInternet) {
            if (prefsHelper != null) {
                // The cookie header joins the stored user id and session id as "ds_user_id=<id>;
                // sessionid=<session>", with each part empty when it is not stored.
                val ds_user_id = "ds_user_id=" + (StoriesStorage.prefs?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "") + "; sessionid=" +
                        (StoriesStorage.prefs?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")

                var Cookies = ds_user_id
                if (Cookies.isEmpty() || Cookies.equals("null", ignoreCase = true) || Cookies.equals("0", ignoreCase = true)) {
                    Cookies = ""
                }

                // "/tv/" is tested first. Links containing "reel" keep an empty user agent, and
                // all other links get the second string.
                if (url.contains("/tv/")) {
                    userAgent = "Instagram 128.0.0.19.128 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36"
                } else if (!url.contains("reel")) {
                    userAgent =
                        "Mozilla/5.0 (Linux; U; Android 4.2.3; ko-kr; LG-L160L Build/IML74K) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30"
                }

                val observable = ApiClient.retrofit.create(InstaApi::class.java).getPostData(url, Cookies, userAgent)

                // The request runs on the io scheduler and its result is observed on the main
                // thread, so the callback can touch views.
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackObserver(7, storyCallback))
            }
        } else {
            hideLoading()
            DialogUtils.showNoInternetDialog(requireActivity())
        }

    }

    /**
     * Property initializers run in the order they are declared when the fragment is built, so
     * these exist before any method can use them.
     */
    @JvmField val storyCallback = ResponseObserver(this)
    private val reelsCallback = StoryModelObserver(this, 1)
    private val downloadCallback = StoryModelObserver(this, 0)

    /**
     * Requests the stories tray with the stored cookies and a fixed endpoint and user agent, and
     * passes the result to reelsCallback through ObserverWrapper.
     */
    fun loadReelsTray() {
        val cookieManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check internet availability
        val network: Network? = cookieManager.activeNetwork
        val capabilities: NetworkCapabilities? = network?.let { cookieManager.getNetworkCapabilities(it) }
        val hasInternet: Boolean = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (hasInternet) {
            if (prefsHelper != null) {
                val ds_user_id = "ds_user_id=" + (StoriesStorage.prefs?.getString("instagramDsUserIdHdVideoDownloaderApp", "") ?: "") +
                        "; sessionid=" + (StoriesStorage.prefs?.getString("instagramSessionIdHdVideoDownloaderApp", "") ?: "")
                // When the stored cookie text is empty, "null" or "0" in any case, no cookie is
                // sent.
                val cookies = if (ds_user_id.isEmpty() || ds_user_id.equals("null", ignoreCase = true) || ds_user_id.equals("0", ignoreCase = true)) "" else ds_user_id
                val url = "https://i.instagram.com/api/v1/feed/reels_tray/"
                val userAgent = "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\""
                ApiClient.retrofit.create(InstaApi::class.java)
                    .getReelsTray(url, cookies, userAgent).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ObserverWrapper(reelsCallback))
            }
        } else {
            hideLoading()
            DialogUtils.showNoInternetDialog(requireActivity())
        }
    }

    fun getItems(): ArrayList<ModelDownload> {
        return items
    }

    fun checkUrl() {
        val urlHost = try {
            // If binding or the text is null, toString gives "null". That fails to parse, so it
            // falls into the same toast-and-return path as any other malformed link.
            URL(binding?.urlEditText?.getText().toString()).host
        } catch (e: java.net.MalformedURLException) {
            Toast.makeText(requireActivity(), R.string.invalid_instagram_link, Toast.LENGTH_SHORT).show()
            return
        }

        val cookieManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check internet availability
        val network: Network? = cookieManager.activeNetwork
        val capabilities: NetworkCapabilities? = network?.let { cookieManager.getNetworkCapabilities(it) }
        val hasInternet: Boolean = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        if (hasInternet) {
            // Links containing "/stories/" are not fetched. The link is saved under its
            // preferences key and an error toast is shown.
            if (!binding?.urlEditText?.getText().toString().contains("/stories/", false)) {
                // Only these two exact hosts are accepted; any other host, such as a mobile
                // subdomain, reaches the toast branch.
                when (urlHost) {
                    "www.instagram.com" -> {
                        // The loading view is shown here and hidden by hideLoading on failure
                        // paths; with no network no request is sent and the dialog is shown.
                        binding?.loadingView?.setVisibility(View.VISIBLE)
                        fetchPost(binding?.urlEditText?.getText().toString())
                    }
                    "instagram.com" -> {
                        binding?.loadingView?.setVisibility(View.VISIBLE)
                        fetchPost(binding?.urlEditText?.getText().toString())
                    }
                    else -> {
                        // Show a toast message if it's neither of the two URLs
                        Toast.makeText(requireActivity(), R.string.invalid_instagram_link, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // Store to SharedPreferences
                StoriesStorage.prefs
                    ?.edit()
                    ?.putString(
                        "instagramLinkHdVideoDownloaderApp",
                        binding?.urlEditText?.getText().toString()
                    )?.apply()

                // Show error toast
                Toast.makeText(requireActivity(), R.string.invalid_instagram_link, Toast.LENGTH_SHORT).show()
            }
        } else {
            // No loading view was shown on this path, so there is nothing to hide before the
            // dialog.
            DialogUtils.showNoInternetDialog(requireActivity())
        }
    }

    /**
     * Read by the response callbacks after setThumbnailUrl has stored the value parsed from the
     * post.
     */
    fun getThumbnailUrl(): String {
        return thumbnailUrl
    }

    fun getVideoUrl(): String {
        return videoUrl
    }

    /**
     * Returns the string form of the download folder, which ends with "/" so a file name can be
     * added directly.
     */
    fun getDownloadFolderPath(): String {
        return downloadFolderPath
    }

    fun getPostId(): String {
        return postId
    }

    /**
     * Returns the post id, the same value as getPostId.
     */
    fun getProfileUrl(): String = postId

    /**
     * Null before onCreateView and after the view is destroyed, following Fragment.getView.
     */
    val rootView: View? get() = view


    /**
     * Called on every fetch failure path so that the spinner shown by checkUrl does not stay on
     * screen.
     */
    fun hideLoading() {
        binding?.loadingView?.setVisibility(View.GONE)
    }

    fun isInstagramUrlFound(): Boolean {
        return instagramUrlFound
    }

    // ActivityActionTask's name for leaving this screen on a back press.
    fun closeFragment() = popBackStack()

    // The stories tray's adapter (set by StoryLoadCallback), by the name the tray click reads.
    val storyAdapter get() = downloadHelper

    /**
     * Only acts when the host is MainActivity and its back stack is not empty. It removes this
     * fragment with the enter and exit animations, then pops the stack; otherwise nothing happens.
     */
    fun popBackStack() {
        val mainActivity = activity as? MainActivity
        mainActivity?.let {
            val fragmentManager = it.getSupportFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            if (fragmentManager.backStackEntryCount > 0) {
                transaction.setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit, 0, 0
                )
                transaction.remove(this)
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state has been saved, where commit would throw.
                transaction.commitAllowingStateLoss()
                fragmentManager.popBackStack()
            }
        }
    }


    /**
     * Stores the thumbnail parsed from a post so that getThumbnailUrl and the download flow can
     * read it.
     */
    fun setThumbnailUrl(thumbnailUrl: String) {
        this.thumbnailUrl = thumbnailUrl
    }

    fun setVideoUrl(videoUrl: String) {
        this.videoUrl = videoUrl
    }

    /**
     * Clears the flag read by isInstagramUrlFound, so a later check starts from false.
     */
    fun resetUrlFound() {
        instagramUrlFound = false
    }

}
