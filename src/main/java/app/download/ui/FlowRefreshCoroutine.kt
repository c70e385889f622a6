/*
 * Reloads WhatsApp statuses and then WhatsApp Business statuses through the view model's
 * repository, one after the other in the calling coroutine.
 */
package app.download.ui

import kotlinx.coroutines.CoroutineScope

class FlowRefreshCoroutine(
    @JvmField val fragment: WhatsAppStatusFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().getStatusRepository().loadWhatsappStatuses()
        fragment.getViewModel().getStatusRepository().loadWhatsappBusinessStatuses()
    }
}
