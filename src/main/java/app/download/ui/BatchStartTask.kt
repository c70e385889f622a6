package app.download.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Started by InstagramJsBridge.onBatchStart when the page script begins collecting a batch of
 * posts: the loading state is turned on until onCompleteBatch hands the result over (or turns it
 * off when nothing was found). The bridge passes a fresh, empty holder; it is kept as given.
 */
class BatchStartTask(
    private val fragment: VideoDownloadFragment,
    @Suppress("unused") private val holder: Ref.ObjectRef<Any?>,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.setLoadingState(true)
        return Unit
    }
}
