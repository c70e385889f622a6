/*
 * Fetches a Facebook link's media data on Dispatchers.IO and then acts on the result. If either
 * link contains ".mp4", the user is offered an HD/SD choice. An image URL (".jpg" or ".png") is
 * downloaded unless a file with the derived name already exists. Anything else gets an error toast
 * if the stored login flag is set, or a follow-up action posted to the view otherwise. The loading
 * UI is shown before the fetch and hidden after it, so handle() must be called where touching the
 * fragment's views is allowed.
 */
package app.download.ui

import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.ui.StoriesStorage
import app.util.PathUtils
import com.airbnb.lottie.LottieAnimationView
import renrano.allvideodownloader.hdvideodownloaderapp.model.fbDownloader.FacebookData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FacebookLinkHandler(
    private val fragment: FacebookFragment,
    private val url: String
) {

    suspend fun handle() {
        // 1. UI Loading State
        fragment.binding?.progressLayout?.visibility = View.VISIBLE
        (fragment.binding?.loadingAnimation as LottieAnimationView?)?.playAnimation()

        // 2. Background Extraction
        val listOfLinks: FacebookData = withContext(Dispatchers.IO) {
            // handle() suspends here until the fetch returns, so the UI reset below always runs
            // after extraction has finished.
            FacebookDataFetcher(fragment, url).fetch()
        }

        // 3. UI Reset
        (fragment.binding?.loadingAnimation as LottieAnimationView?)?.apply {
            cancelAnimation()
        }
        (fragment.binding?.loadingAnimation as LottieAnimationView?)?.clearAnimation()
        fragment.binding?.progressLayout?.visibility = View.GONE

        // 4. Action Routing
        if (listOfLinks.sdLink.contains(".mp4") || listOfLinks.hdLink.contains(".mp4")) {

            // The names are crossed: name holds the SD size and size holds the HD size, and both
            // go to HdSdOptionsAction in that order.
            val name = listOfLinks.sdSize
            val sdlink = listOfLinks.sdLink
            val size = listOfLinks.hdSize
            val hdlink = listOfLinks.hdLink

            // Show HD/SD Options
            fragment.view?.post(HdSdOptionsAction(fragment, hdlink, sdlink, size, name))

        } else if (listOfLinks.imageUrl.isNotEmpty() && (listOfLinks.imageUrl.contains(".jpg") || listOfLinks.imageUrl.contains(".png"))) {

            // Clean and decode the image URL
            var realImageUrl = listOfLinks.imageUrl
            realImageUrl = realImageUrl.replace("%3A", ":")
            realImageUrl = realImageUrl.replace("%2F", "/")
            realImageUrl = realImageUrl.replace("%3F", "?")
            realImageUrl = realImageUrl.replace("%3D", "=")
            realImageUrl = realImageUrl.replace("%26", "&")

            var fileName = realImageUrl.substringBefore("?")
            fileName = fileName.substringAfterLast("/")

            // The existence check uses this fixed folder on external storage, while startDownload
            // receives only the file name.
            val dirPath = Environment.getExternalStorageDirectory().absolutePath + "/Download/All Video Downloader/"
            val file = File(PathUtils.combine(dirPath, fileName))

            // An existing file is never downloaded again; the user is told each time.
            if (!file.exists()) {
                // The trimmed text of the URL field is recorded as currentUrl before the download
                // starts.
                fragment.currentUrl = (fragment.binding?.urlEditText as AppCompatEditText?)?.text.toString().trim()
                // The original, still-encoded imageUrl is passed here; the decoded form was used
                // only to derive the file name.
                fragment.startDownload(listOfLinks.imageUrl, fileName, "Image")
            } else {
                Toast.makeText(fragment.requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show()
            }

        } else {

            // Handle Invalid URLs
            val isLoggedIn = StoriesStorage.prefs?.getBoolean("fbLogInHdVideoDownloaderApp", false) ?: false

            // A missing prefs object or a missing key both count as not logged in.
            if (isLoggedIn) {

                Toast.makeText(fragment.requireActivity(), "There is issue with this URL. Please try a different URL.", Toast.LENGTH_SHORT).show()
            } else {
                // Not logged in: run the follow-up action on the view's queue
                fragment.view?.post(DelayedViewAction(fragment))
            }
        }
    }
}
