package app.download.ui

import app.ui.AppUtils
import kotlinx.coroutines.CoroutineScope
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Coroutine block for the media of a Facebook or Instagram permalink page (VideoDownloadFragment
 * getFbPermalinkData): probes the size of videoUrl, replaces the fragment's results with one entry
 * for it, then hands the results on from the main thread (ActionRunnable kind 8), as
 * AddVideoInfoJob does for a single link. The completion is unused.
 */
class PermalinkDownloadTask(
    private val videoUrl: String,
    private val fragment: VideoDownloadFragment,
    private val videoName: String,
    private val thumbnailUrl: String,
    private val urlType: String,
    private val quality: String,
    private val source: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = AppUtils.probeContentLength(URL(videoUrl))
        fragment.results.clear()
        // The page address typed in the browser's field; with no binding it reads "null".
        val pageUrl = fragment.binding?.searchBinding?.searchInput?.text.toString()
        fragment.results.add(
            GeneralVideoInfo(size, videoName, thumbnailUrl, videoUrl, quality, false, null, null, urlType, pageUrl, source)
        )
        fragment.view?.post(ActionRunnable(fragment, 8))
    }
}
