/*
 * Turns a parsed JSON response from an RxJava stream into download work for the fragment it holds.
 * handleResponse picks one of three shapes: a profile record when the fragment reports a found
 * URL, otherwise a post with optional sidecar children, and, on any exception there, a list of
 * items with optional carousel media. Each shape appends ModelDownload entries to the fragment's
 * item list and stores the last video or thumbnail URL on the fragment. It then starts a single-
 * or multi-file download task when the file is absent and the network is usable. onError retries
 * once per distinct link.
 */
package app.download.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.dialogs.DialogUtils
import app.ui.AppConstants
import app.ui.StoriesStorage
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.`InstagramDownloaderFragment$instagramObserver$1$onNext$listType$1`
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.`InstagramDownloaderFragment$instagramObserver$1$onNext$listType$2`
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.`InstagramDownloaderFragment$instagramObserver$1$onNext$listType$3`
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelDownload
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelImageVideoDownloader
import renrano.allvideodownloader.hdvideodownloaderapp.model.instaDownloader.ModelResponse
import java.io.File

/**
 * Keeps no state of its own: URLs, post id, item list, folder and loading UI all live on the
 * fragment, so this observer reads and clears fragment fields between parsing and launching
 * downloads.
 */
class InstagramResponseObserver(val fragment: InstagramFragment) : io.reactivex.observers.DisposableObserver<Any>() {

    /**
     * The stream is typed Any, so this cast is the only type check; a payload that is not a Gson
     * JsonObject throws here before any parsing starts.
     */
    override fun onNext(responseBody: Any) {
        handleResponse(responseBody as com.google.gson.JsonObject)
    }

    /**
     * Loading is hidden first so the spinner stops on both the early-return path and the retry
     * path.
     */
    override fun onError(e: Throwable) {
        fragment.hideLoading()
        val prefs = StoriesStorage.prefs
        // With the stored login flag set, the error is final: a message is shown and nothing is
        // retried or saved.
        if (prefs != null && prefs.getBoolean("instagramLogInHdVideoDownloaderApp", false)) {
            Toast.makeText(fragment.requireActivity(), "There is an issue with this URL, please try a different URL.", Toast.LENGTH_SHORT).show()
            return
        }
        // Link not stored yet or changed: remember it and retry
        if (fragment.mediaTitle == "" || fragment.mediaTitle != (fragment.binding?.linkEditText as AppCompatEditText?)?.text.toString().trim()) {
            // Stored before the retry is posted so the retried request's error sees the updated
            // value.
            fragment.mediaTitle = (fragment.binding?.linkEditText as AppCompatEditText?)?.text.toString().trim()
            // The preference gets the untrimmed text, while mediaTitle keeps the trimmed form used
            // for the comparison above.
            StoriesStorage.prefs?.edit()
                ?.putString("instagramLinkHdVideoDownloaderApp", (fragment.binding?.linkEditText as AppCompatEditText?)?.text.toString())
                ?.apply()
            // post queues the task on the view's UI thread after the current work; if rootView is
            // null, nothing is posted and no retry happens.
            fragment.rootView?.post(PasteLinkTask(fragment, 1))
        }
    }

    /**
     * Nothing to do on completion; all work and UI updates happen in onNext and onError.
     */
    override fun onComplete() {}

    /**
     * Every branch ends in one of four outcomes: a download task is launched, the offline dialog
     * is shown, an "Already downloaded" message is shown, or loading is hidden silently. Only the
     * profile branch catches JsonSyntaxException alone; other exceptions there propagate to the
     * caller.
     */
    fun handleResponse(versionList: com.google.gson.JsonObject) {
        val downloadFolder = fragment.downloadFolder
        if (fragment.isInstagramUrlFound()) {
            // First case: profile_url found.
            try {
                // The type token tells Gson the target shape; the result is cast to a nullable
                // type, so a null parse just skips the let block without showing a message.
                val type1 = `InstagramDownloaderFragment$instagramObserver$1$onNext$listType$1`().type
                val responseInstaDownload = com.google.gson.Gson().fromJson<Any?>(versionList.toString(), type1) as ModelResponse?
                responseInstaDownload?.graphql?.user_media?.let { graphql ->
                    fragment.postId = graphql.profile_url
                    // Profile entries always use normalizePath for the file name, and the same
                    // call rebuilds the path for the existence check below, so the two must stay
                    // in step.
                    val modelDownload = ModelDownload().apply {
                        path = fragment.getProfileUrl()
                        name = InstagramFragment.normalizePath(fragment.getProfileUrl())
                        type = "photo"
                    }
                    // The entry is appended before any file check, so it is listed even when the
                    // file turns out to exist already.
                    fragment.getItems().add(modelDownload)
                    // Called before any download is launched for this response.
                    fragment.resetUrlFound()

                    // Check download folder existence and content.
                    if (!downloadFolder.exists()) downloadFolder.mkdirs()
                    // File.listFiles returns null when the path is not a readable directory, so
                    // fileCount can be null as well as a number.
                    val fileCount = downloadFolder.listFiles()?.size
                    // Null or a non-zero count takes the existence check; only a folder with
                    // exactly zero files skips it. For example, with 3 files present the target
                    // name is checked, but with 0 files the download starts at once.
                    if (fileCount == null || fileCount != 0) {
                        // Check if file exists.
                        val file = File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getProfileUrl()))
                        // A matching file name counts as already downloaded; size and content are
                        // not compared.
                        if (!file.exists()) {
                            // Offline is judged before launching, so the dialog replaces the task
                            // and the item stays in the list.
                            if (isNetworkAvailable()) {
                                // For first case, start a SingleFileDownloadTask.
                                SingleFileDownloadTask(fragment).execute(
                                    fragment.getProfileUrl(),
                                    fragment.getDownloadFolderPath(),
                                    InstagramFragment.normalizePath(fragment.getProfileUrl())
                                )
                                // postId is cleared only after a launch; the offline path above
                                // leaves it set.
                                fragment.postId = ""
                            } else {
                                fragment.hideLoading()
                                DialogUtils.showInfoDialog(fragment.requireActivity())
                            }
                        } else {
                            fragment.hideLoading()
                            // The message and postId reset happen only while isReviewed returns
                            // false; otherwise the duplicate is handled silently, with loading
                            // hidden and postId left as is.
                            if (!AppConstants.isReviewed()) {
                                AppConstants.markReviewed()
                                // Reset state.
                                fragment.postId = ""
                                Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Empty folder: the download is launched with no existence check, and
                        // postId is not cleared on this path.
                        if (isNetworkAvailable()) {
                            SingleFileDownloadTask(fragment).execute(
                                fragment.getProfileUrl(),
                                fragment.getDownloadFolderPath(),
                                InstagramFragment.normalizePath(fragment.getProfileUrl())
                            )
                        } else {
                            fragment.hideLoading()
                            DialogUtils.showInfoDialog(fragment.requireActivity())
                        }
                    }
                }
            } catch (e: com.google.gson.JsonSyntaxException) {
                e.printStackTrace()
                fragment.hideLoading()
                Toast.makeText(fragment.requireActivity(), "There is an issue with this URL, please try a different URL.", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Parse as a post; on failure fall back to the third list type.
            try {
                // The second token parses the same JSON as a single post.
                val type2 = `InstagramDownloaderFragment$instagramObserver$1$onNext$listType$2`().type
                // This cast is non-null, so a null parse throws here, and the broad catch below
                // sends it to the third shape, as it does for any missing field or empty list.
                val object2 = com.google.gson.Gson().fromJson<Any?>(versionList.toString(), type2) as ModelResponse
                // This branch checks for sidecar children.
                if (object2.graphql.shortcode_media.edge_sidecar_to_children != null) {
                    // The URL fields are overwritten on each child, so after the loop they hold
                    // the last video and last photo seen. For children [video A, photo B, video
                    // C], videoUrl ends as C, thumbnailUrl as B, and A, B and C are each listed if
                    // their files are absent.
                    object2.graphql.shortcode_media.edge_sidecar_to_children.edges.forEach { edge ->
                        if (edge.node.isIs_video) {
                            // Video names always come from cleanPath and photo names from
                            // normalizePath; the later existence checks rebuild paths with the
                            // same pairing.
                            fragment.setVideoUrl(edge.node.video_url)
                            // Children whose files already exist are not listed, but the URL field
                            // is still set, so the launch step below can still pick that URL.
                            if (!File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl())).exists()) {
                                val modelDownload = ModelDownload().apply {
                                    path = fragment.getVideoUrl()
                                    name = InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    type = "video"
                                }
                                fragment.getItems().add(modelDownload)
                            }
                        } else {
                            // first() throws NoSuchElementException on an empty list, which sends
                            // the whole response to the third shape.
                            fragment.setThumbnailUrl(edge.node.display_resources.first().src)
                            if (!File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl())).exists()) {
                                val modelDownload = ModelDownload().apply {
                                    path = fragment.getThumbnailUrl()
                                    type = "photo"
                                    name = InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                }
                                fragment.getItems().add(modelDownload)
                            }
                        }
                    }
                    // Check download folder contents and launch MultiFileDownloadTask.
                    if (!downloadFolder.listFiles().isNullOrEmpty()) {
                        // Both paths are built up front even though only one is used, depending on
                        // whether a video URL is set.
                        val thumbnailFile = File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl()))
                        val videoFile = File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl()))
                        // Video wins: if any child set a video URL, only that one URL is passed to
                        // the task and the thumbnail is ignored here. videoUrl is fragment state,
                        // so a value left by an earlier response (offline paths do not clear it)
                        // also counts.
                        if (fragment.getVideoUrl().isNotEmpty()) {
                            if (!videoFile.exists()) {
                                if (isNetworkAvailable()) {
                                    // Three arguments in order: source URL, target folder, file
                                    // name.
                                    MultiFileDownloadTask(fragment).execute(
                                        fragment.getVideoUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    )
                                    // Cleared only after a launch so the next response starts with
                                    // an empty video URL.
                                    fragment.setVideoUrl("")
                                } else {
                                    fragment.hideLoading()
                                    DialogUtils.showInfoDialog(fragment.requireActivity())
                                }
                            } else {
                                // An existing video clears videoUrl whatever the review flag says,
                                // unlike the thumbnail case further down, where clearing happens
                                // only inside the review block.
                                fragment.hideLoading()
                                fragment.setVideoUrl("")
                                if (!AppConstants.isReviewed()) {
                                    AppConstants.markReviewed()
                                    Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // Reached only when no video URL is set, so the last photo's thumbnail
                            // decides between launching and reporting a duplicate.
                            if (!thumbnailFile.exists()) {
                                if (isNetworkAvailable()) {
                                    MultiFileDownloadTask(fragment).execute(
                                        fragment.getThumbnailUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                    )
                                    // Same clearing rule as the video launch above.
                                    fragment.setThumbnailUrl("")
                                } else {
                                    fragment.hideLoading()
                                    DialogUtils.showInfoDialog(fragment.requireActivity())
                                }
                            } else {
                                fragment.hideLoading()
                                if (!AppConstants.isReviewed()) {
                                    AppConstants.markReviewed()
                                    // thumbnailUrl is cleared only when isReviewed returns false;
                                    // otherwise it stays on the fragment.
                                    fragment.setThumbnailUrl("")
                                    Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else {
                        // Empty or unreadable folder: launches with the video URL and its
                        // cleanPath name without any existence check.
                        if (isNetworkAvailable()) {
                            MultiFileDownloadTask(fragment).execute(
                                fragment.getVideoUrl(),
                                fragment.getDownloadFolderPath(),
                                InstagramFragment.cleanPath(fragment.getVideoUrl())
                            )
                        } else {
                            fragment.hideLoading()
                            DialogUtils.showInfoDialog(fragment.requireActivity())
                        }
                    }
                } else {
                    // No sidecar; determine if main media is video or image.
                    if (object2.graphql.shortcode_media.isIs_video) {
                        // A single video replaces whatever videoUrl held before.
                        fragment.setVideoUrl(object2.graphql.shortcode_media.video_url)
                        if (!File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl())).exists()) {
                            val modelDownload = ModelDownload().apply {
                                path = fragment.getVideoUrl()
                                type = "video"
                                name = InstagramFragment.cleanPath(fragment.getVideoUrl())
                            }
                            fragment.getItems().add(modelDownload)
                        }
                    } else {
                        // As in the sidecar loop, the first display resource is used, and an empty
                        // list throws into the third shape.
                        fragment.setThumbnailUrl(object2.graphql.shortcode_media.display_resources.first().src)
                        if (!File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl())).exists()) {
                            val modelDownload = ModelDownload().apply {
                                path = fragment.getThumbnailUrl()
                                type = "photo"
                                name = InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                            }
                            fragment.getItems().add(modelDownload)
                        }
                    }
                    // Same launch rules as the sidecar branch: a non-empty folder checks for an
                    // existing file, and video takes precedence over thumbnail.
                    if (!downloadFolder.listFiles().isNullOrEmpty()) {
                        val thumbnailFile = File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl()))
                        val videoFile = File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl()))
                        if (fragment.getVideoUrl().isNotEmpty()) {
                            if (!videoFile.exists()) {
                                if (isNetworkAvailable()) {
                                    // Same argument order as before: source URL, target folder,
                                    // file name.
                                    SingleFileDownloadTask(fragment).execute(
                                        fragment.getVideoUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    )
                                    fragment.setVideoUrl("")
                                } else {
                                    fragment.hideLoading()
                                    DialogUtils.showInfoDialog(fragment.requireActivity())
                                }
                            } else {
                                // An existing video hides loading and clears videoUrl before the
                                // review check.
                                fragment.hideLoading()
                                fragment.setVideoUrl("")
                                if (!AppConstants.isReviewed()) {
                                    AppConstants.markReviewed()
                                    Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // Thumbnail path, taken only when no video URL is set.
                            if (!thumbnailFile.exists()) {
                                if (isNetworkAvailable()) {
                                    SingleFileDownloadTask(fragment).execute(
                                        fragment.getThumbnailUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                    )
                                    fragment.setThumbnailUrl("")
                                } else {
                                    fragment.hideLoading()
                                    DialogUtils.showInfoDialog(fragment.requireActivity())
                                }
                            } else {
                                // As in the sidecar branch, the thumbnail is cleared only inside
                                // the review block.
                                fragment.hideLoading()
                                if (!AppConstants.isReviewed()) {
                                    AppConstants.markReviewed()
                                    fragment.setThumbnailUrl("")
                                    Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } else {
                        // Empty or unreadable folder: launches with the video URL and cleanPath
                        // name, with no existence check.
                        if (isNetworkAvailable()) {
                            SingleFileDownloadTask(fragment).execute(
                                fragment.getVideoUrl(),
                                fragment.getDownloadFolderPath(),
                                InstagramFragment.cleanPath(fragment.getVideoUrl())
                            )
                        } else {
                            fragment.hideLoading()
                            DialogUtils.showInfoDialog(fragment.requireActivity())
                        }
                    }
                }
            } catch (e: Exception) {
                // If the above fails, try the third list type (for carousel media, etc.)
                try {
                    // Third shape: a list of items, each possibly with carousel media; reached for
                    // any exception thrown by the post parsing or its download launch.
                    val type3 = `InstagramDownloaderFragment$instagramObserver$1$onNext$listType$3`().type
                    // A null parse makes this non-null cast throw, which lands in the inner catch.
                    val object3 = com.google.gson.Gson().fromJson<Any?>(versionList.toString(), type3) as ModelImageVideoDownloader
                    // Each item is handled the same way; URL fields are overwritten per media, so
                    // only the last video and last photo survive the loop.
                    for (item in object3.items) {
                        // If carousel_media is present
                        item.carousel_media?.forEach { carouselMedia ->
                            // In this branch, we handle each carousel item.
                            carouselMedia.video_versions?.let { videoVersions ->
                                fragment.setVideoUrl(videoVersions[0].url)
                                // The first entry of video_versions is used; an empty list throws
                                // IndexOutOfBoundsException into the inner catch.
                                if (!File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl())).exists()) {
                                    val modelDownload = ModelDownload().apply {
                                        path = fragment.getVideoUrl()
                                        type = "video"
                                        name = InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    }
                                    fragment.getItems().add(modelDownload)
                                }
                            } ?: run {
                                // If no video_versions, treat as photo.
                                fragment.setThumbnailUrl(carouselMedia.image_versions2.candidates[0].url)
                                // Media with no video_versions are treated as photos using the
                                // first image candidate.
                                if (!File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl())).exists()) {
                                    val modelDownload = ModelDownload().apply {
                                        path = fragment.getThumbnailUrl()
                                        type = "photo"
                                        name = InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                    }
                                    fragment.getItems().add(modelDownload)
                                }
                            }
                        }
                        // Otherwise if main item has video_versions
                        if (item.carousel_media == null) {
                            // Items without carousel media use their own version lists, with the
                            // same first-entry rule.
                            item.video_versions?.let {
                                fragment.setVideoUrl(it[0].url)
                                if (!File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl())).exists()) {
                                    val modelDownload = ModelDownload().apply {
                                        path = fragment.getVideoUrl()
                                        type = "video"
                                        name = InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    }
                                    fragment.getItems().add(modelDownload)
                                }
                            } ?: run {
                                // First image candidate; an empty candidate list throws into the
                                // inner catch.
                                fragment.setThumbnailUrl(item.image_versions2.candidates[0].url)
                                if (!File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl())).exists()) {
                                    val modelDownload = ModelDownload().apply {
                                        path = fragment.getThumbnailUrl()
                                        type = "photo"
                                        name = InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                    }
                                    fragment.getItems().add(modelDownload)
                                }
                            }
                        }
                    }
                    // Start the download for the collected media.
                    val thumbnailFile = File(fragment.getDownloadFolderPath(), InstagramFragment.normalizePath(fragment.getThumbnailUrl()))
                    // Unlike the earlier branches, there is no folder-listing check here;
                    // existence is tested directly on each path.
                    val videoFile = File(fragment.getDownloadFolderPath(), InstagramFragment.cleanPath(fragment.getVideoUrl()))
                    // Video again takes precedence over thumbnail.
                    if (fragment.getVideoUrl().isNotEmpty()) {
                        if (!videoFile.exists()) {
                            if (isNetworkAvailable()) {
                                // Carousel or item video: always launched through
                                // MultiFileDownloadTask.
                                MultiFileDownloadTask(fragment).execute(
                                    fragment.getVideoUrl(),
                                    fragment.getDownloadFolderPath(),
                                    InstagramFragment.cleanPath(fragment.getVideoUrl())
                                )
                                // Cleared after launch, as in the other branches.
                                fragment.setVideoUrl("")
                            } else {
                                fragment.hideLoading()
                                DialogUtils.showInfoDialog(fragment.requireActivity())
                            }
                        } else {
                            // An existing video hides loading and clears videoUrl whatever the
                            // review flag says.
                            fragment.hideLoading()
                            fragment.setVideoUrl("")
                            if (!AppConstants.isReviewed()) {
                                AppConstants.markReviewed()
                                Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Photo-only path, reached when no video URL was set by this or an earlier
                        // response.
                        if (!thumbnailFile.exists()) {
                            if (isNetworkAvailable()) {
                                // The choice of task depends on the fragment's item count: more
                                // than one entry goes to MultiFileDownloadTask, otherwise
                                // SingleFileDownloadTask. For example, one photo with an absent
                                // file adds one entry, so size is 1 and the single task runs.
                                if (fragment.getItems().size > 1) {
                                    MultiFileDownloadTask(fragment).execute(
                                        fragment.getThumbnailUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.cleanPath(fragment.getVideoUrl())
                                    )
                                } else {
                                    // The single-photo launch names the file with normalizePath,
                                    // matching the thumbnail path built above.
                                    SingleFileDownloadTask(fragment).execute(
                                        fragment.getThumbnailUrl(),
                                        fragment.getDownloadFolderPath(),
                                        InstagramFragment.normalizePath(fragment.getThumbnailUrl())
                                    )
                                }
                                // Cleared after either launch.
                                fragment.setThumbnailUrl("")
                            } else {
                                fragment.hideLoading()
                                DialogUtils.showInfoDialog(fragment.requireActivity())
                            }
                        } else {
                            // An existing thumbnail: loading is hidden, and the URL is cleared
                            // only when the message is shown.
                            fragment.hideLoading()
                            if (!AppConstants.isReviewed()) {
                                AppConstants.markReviewed()
                                // Cleared together with the message, as in the earlier thumbnail
                                // branches.
                                fragment.setThumbnailUrl("")
                                Toast.makeText(fragment.requireActivity(), "Already downloaded", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e2: Exception) {
                    // A failure in the fallback is only printed; no message or dialog is shown.
                    e2.printStackTrace()
                }
                // Runs after the fallback whether it launched a download or failed, so loading is
                // hidden here in both cases.
                fragment.hideLoading()
                // The original post-parsing exception is printed after the fallback has run.
                e.printStackTrace()
            }
        }
    }

    // True when the active network reports internet capability.
    private fun isNetworkAvailable(): Boolean {
        // requireContext throws if the fragment is no longer attached, so this check assumes the
        // fragment is still attached.
        val manager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network means offline; the early return avoids querying capabilities for a
        // missing network.
        val activeNetwork: Network = manager.activeNetwork ?: return false
        // Capabilities can be null for a network that has just disconnected, which is also treated
        // as offline.
        val capabilities: NetworkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only the declared internet capability is checked, not validation, so a network that
        // reports internet but cannot reach it still counts as available.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
