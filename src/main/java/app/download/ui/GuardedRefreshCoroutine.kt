package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment

/**
 * Refreshes status lists only if media scanning is not in progress.
 */
class GuardedRefreshCoroutine(private val host: WhatsAppStatusFragment) {
    /**
     * A refresh made while either images or videos scanning is running is dropped, not deferred or
     * retried.
     */
    suspend fun refresh() {
        if (WhatsappImagesFragment.isScanning ||
            WhatsappVideosFragment.isScanning
        ) return

        host.viewModel.repository.loadWhatsappStatuses()
        host.viewModel.repository.loadWhatsappBusinessStatuses()
    }
}
