package app.download.ui

import android.view.View

/**
 * Focus listener of the browser screen's address field: suggestions are offered (popupShown) only
 * while the field holds focus, and losing focus closes the suggestion popup.
 */
class BrowserSearchFocusListener(private val fragment: VideoDownloadFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.popupShown = hasFocus
        if (!hasFocus) {
            fragment.dismissPopup()
        }
    }
}
