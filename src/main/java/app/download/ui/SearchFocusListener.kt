package app.download.ui

import android.view.View

/**
 * Focus listener of SearchFragment's search field: the companion flag isSearchFocused follows
 * whether the field holds focus.
 */
class SearchFocusListener(private val fragment: SearchFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        SearchFragment.isSearchFocused = hasFocus
    }
}
