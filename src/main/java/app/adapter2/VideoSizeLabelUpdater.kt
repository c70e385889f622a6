/*
 * Formats a video's size with the verbose formatter and pushes it to a row holder through
 * SetLabelCoroutine on the main dispatcher. Callers can launch the object itself as a coroutine
 * block. `invoke` starts `load` unintercepted under the supplied continuation, so formatting runs
 * on the caller's dispatcher and only the label update hops to Main.
 */
package app.adapter2

import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

internal class VideoSizeLabelUpdater(private val videoInfo: GeneralVideoInfo?, private val owner: ItemHolder?) : (Any?, Any?) -> Any? {

    // Java callers pass this object to BuildersKt.launch as the coroutine block: (scope, continuation) -> result.
    constructor(videoInfo: GeneralVideoInfo?, owner: ItemHolder?, completion: kotlin.coroutines.Continuation<*>?) : this(videoInfo, owner)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { load() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
    suspend fun load() {
        // The `!!` makes a null videoInfo fail immediately with a NullPointerException.
        val sizeText = AppUtils.formatFileSizeVerbose(videoInfo!!.videoSize)

        withContext(Dispatchers.Main, SetLabelCoroutine(owner, sizeText, null) as suspend CoroutineScope.() -> Unit)
    }
}
