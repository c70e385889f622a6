package app.download.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs both status loads of the fragment's view model, one after the other.
 */
class PeriodicRefreshCoroutine(private val host: WhatsAppStatusFragment) : suspend (CoroutineScope) -> Unit {
    // Java callers hand it to launch as the coroutine block, with a null completion.
    constructor(host: WhatsAppStatusFragment, completion: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    /**
     * Business statuses load only after regular statuses finish, with no check on scanning flags.
     */
    suspend fun refresh() {
        host.viewModel.repository.loadWhatsappStatuses()
        host.viewModel.repository.loadWhatsappBusinessStatuses()
    }
}
