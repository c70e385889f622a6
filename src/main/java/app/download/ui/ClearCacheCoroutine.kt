package app.download.ui

import kotlinx.coroutines.CoroutineScope

/**
 * ActionRunnable kind 13, launched in the browser fragment's lifecycleScope (main thread): the
 * web view's cache is cleared, disk files included.
 */
class ClearCacheCoroutine(private val fragment: VideoDownloadFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.webView?.clearCache(true)
    }
}
