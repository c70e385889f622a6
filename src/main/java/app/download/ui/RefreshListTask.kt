package app.download.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of RefreshListCoroutine, once the view model has the browser's results: the
 * loading views are hidden and the found videos offered, as RefreshListJob does with
 * HideLoadingViewsTask.
 */
class RefreshListTask(private val fragment: VideoDownloadFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HideLoadingViewsTask(fragment, null).invoke(scope, null)
    }
}
