package app.download.ui

import kotlinx.coroutines.CoroutineScope

/**
 * IO step LinkedInLinkLoader waits for before it probes the LinkedIn video: the browser shows its
 * loading state (posted to the main thread) while the size request runs.
 */
class LinkedInFetchCoroutine(
    private val fragment: VideoDownloadFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.postLoadingState(true)
    }
}
