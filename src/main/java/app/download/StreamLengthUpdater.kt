package app.download

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamLengthUpdater(
    private val streams: List<VideoStream>,
    private val dialog: PostDownloadDialog
) {

    suspend fun invokeSuspend() {

        // Streams are queried one after another, not in parallel.
        for (stream in streams) {
            val header = withContext(Dispatchers.IO) {
                StreamHeaderFetcher(stream).invokeSuspend()
            }
            // A null header or non-positive length leaves the stream's existing length untouched.
            if (header != null && header.length > 0) {
                stream.length = header.length
                dialog.videoAdapter.notifyDataSetChanged()
            }
        }
    }
}
