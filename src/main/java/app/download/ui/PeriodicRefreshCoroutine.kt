package app.download.ui

/**
 * Runs both status loads of the fragment's view model, one after the other.
 */
class PeriodicRefreshCoroutine(private val host: WhatsAppStatusFragment) {
    /**
     * Business statuses load only after regular statuses finish, with no check on scanning flags.
     */
    suspend fun refresh() {
        host.viewModel.repository.loadWhatsappStatuses()
        host.viewModel.repository.loadWhatsappBusinessStatuses()
    }
}
