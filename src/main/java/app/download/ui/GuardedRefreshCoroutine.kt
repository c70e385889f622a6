package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappImagesFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.WhatsappVideosFragment

/**
 * Refreshes status lists only if media scanning is not in progress.
 */
class GuardedRefreshCoroutine(private val host: WhatsAppStatusFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // WhatsAppStatusFragment launches it in its lifecycleScope as a coroutine block, with a null
    // completion.
    constructor(host: WhatsAppStatusFragment, completion: kotlin.coroutines.Continuation<*>?) : this(host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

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
