/*
 * Probes each video stream's url in turn and writes any positive reported length into that
 * stream's length field, refreshing videoAdapter after each change. Streams whose probe gives null
 * or a length of zero or less keep their current length. Java code starts it through invoke with a
 * continuation.
 */
package app.download

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.VideoStream
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

class StreamLengthUpdater(
    private val streams: List<VideoStream>,
    private val dialog: PostDownloadDialog
) : (Any?, Any?) -> Any? {

    // Java callers pass this object to BuildersKt.launch as the coroutine block: (scope, continuation) -> result.
    constructor(streams: List<VideoStream>, dialog: PostDownloadDialog, completion: kotlin.coroutines.Continuation<*>?) : this(streams, dialog)

    /**
     * Returns COROUTINE_SUSPENDED once invokeSuspend first suspends. The continuation resumes when
     * every stream has been probed.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { invokeSuspend() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    suspend fun invokeSuspend() {

        for (stream in streams) {
            val header = withContext(Dispatchers.IO) {
                StreamHeaderFetcher(stream).invokeSuspend()
            }
            if (header != null && header.length > 0) {
                // Runs back on the caller's dispatcher after withContext returns, so the launching
                // scope decides which thread changes the stream and the adapter.
                stream.length = header.length
                dialog.videoAdapter.notifyDataSetChanged()
            }
        }
    }
}
