package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayResetCoroutine : suspend (CoroutineScope) -> Unit {
    // WhatsappVideosFragment launches it as DelayResetCoroutine(2, null): a merged-lambda kind and
    // a null completion, neither of which the reset needs.
    constructor()
    constructor(kind: Int, completion: kotlin.coroutines.Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
        // isScanning stays set for another 500 ms before it is cleared.
        delay(500L)
        WhatsappVideosFragment.isScanning = false
    }
}
