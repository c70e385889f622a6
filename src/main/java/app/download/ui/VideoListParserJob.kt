package app.download.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that VideoJsBridge launches for a fetched video list; it runs [parseVideoList].
 * The completion argument of the constructor is not used.
 */
class VideoListParser(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val json: String,
    private val fragment: VideoDownloadFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        parseVideoList(json, fragment)
    }
}
