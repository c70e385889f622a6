/*
 * Publishes `fragment.results` to the view model, then suspends while `RefreshListTask` runs on
 * the main dispatcher.
 */
package app.download.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(
    @JvmField val fragment: VideoDownloadFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().setResults(fragment.results)
        withContext(Dispatchers.Main, RefreshListTask(fragment))
    }
}
