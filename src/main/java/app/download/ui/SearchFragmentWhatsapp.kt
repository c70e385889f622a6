package app.download.ui

/**
 * Asks the host MainFragment to open the WhatsApp status screen. MainFragment's observer of
 * openWhatsappEvent shows WhatsAppStatusFragment (after the home interstitial) and posts false
 * back, so each true opens the screen once.
 */
fun SearchFragment.openWhatsappStatus() {
    homeViewModel.openWhatsappEvent.postValue(true)
}
