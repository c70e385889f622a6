/*
 * Looks up the content header for a VideoStream by passing its url, converted with toString, to
 * ContentHeaderFetcher on the IO dispatcher. The result may be null.
 */
package app.download

import app.ui.ContentHeaderFetcher
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ContentHeader
import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamHeaderFetcher(private val stream: VideoStream) {

    suspend fun invokeSuspend(): ContentHeader? {
        return withContext(Dispatchers.IO) {
            ContentHeaderFetcher(stream.url.toString()).invokeSuspend()
        }
    }
}
