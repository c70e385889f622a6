/*
 * Fetches the content header for a url string through ContentHeaderFetcher on the IO dispatcher
 * and returns whatever header it yields, or null.
 */
package app.download

import app.ui.ContentHeaderFetcher
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ContentHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlHeaderFetcher(private val url: String) {

    suspend fun invokeSuspend(): ContentHeader? {
        return withContext(Dispatchers.IO) {
            ContentHeaderFetcher(url).invokeSuspend()
        }
    }
}
