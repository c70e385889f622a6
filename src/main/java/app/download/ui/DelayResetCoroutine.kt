package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayResetCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isScanning stays set for another 500 ms before it is cleared.
        delay(500L)
        WhatsappVideosFragment.isScanning = false
    }
}
