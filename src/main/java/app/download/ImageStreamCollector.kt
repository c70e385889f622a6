/*
 * Probes each image url in list order and adds those reporting a positive length to the dialog's
 * imageUrls as an ImageStream. It refreshes imageAdapter after each addition. Java code launches
 * it through invoke as a coroutine block.
 */
package app.download

import renrano.allvideodownloader.hdvideodownloaderapp.model.twitterGraph.ImageStream
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

class ImageStreamCollector(
    private val urls: List<String>,
    private val dialog: PostDownloadDialog
) : (Any?, Any?) -> Any? {

    // Java callers pass this object to BuildersKt.launch as the coroutine block: (scope, continuation) -> result.
    constructor(urls: List<String>, dialog: PostDownloadDialog, completion: kotlin.coroutines.Continuation<*>?) : this(urls, dialog)

    /**
     * Runs invokeSuspend on the calling thread until it first suspends, then returns
     * COROUTINE_SUSPENDED. The given continuation is resumed when the loop ends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { invokeSuspend() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    suspend fun invokeSuspend() {

        for (url in urls) {

            val header = withContext(Dispatchers.IO) {
                UrlHeaderFetcher(url).invokeSuspend()
            }

            // A null header or a length of zero or less skips the url, so failed probes add
            // nothing.
            if (header != null && header.length > 0) {
                dialog.imageUrls.add(ImageStream(header.length, url))
                dialog.imageAdapter.notifyDataSetChanged()
            }
        }
    }
}
