package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Keeps isScanning set for at least 500 ms before clearing it.
 */
suspend fun resetFlag() {
    delay(500L)
    WhatsappImagesFragment.isScanning = false
}

/**
 * The coroutine block WhatsappImagesFragment passes to BuildersKt.launch: it runs resetFlag().
 * kind only tells the merged lambda's uses apart; its one caller passes 2.
 */
class ResetFlagCoroutine(@JvmField val kind: Int, completion: kotlin.coroutines.Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { resetFlag() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
