package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import kotlinx.coroutines.delay

/**
 * Keeps isScanning set for at least 500 ms before clearing it.
 */
suspend fun resetFlag() {
    delay(500L)
    WhatsappImagesFragment.isScanning = false
}
