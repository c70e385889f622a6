package app.download.ui

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.download.tasks.DownloadViewModel
import app.ui.PreferenceHelper
import com.google.android.gms.internal.ads.nl_2

/*
 * The Kotlin helpers of SearchFragment (HomeObserver, ClickHandler) read its two lazy holders
 * through Java-style getter calls; these resolve them to the properties.
 */

fun SearchFragment.getHomeViewModel(): DownloadViewModel = homeViewModel

fun SearchFragment.getPrefsViewModel(): PreferenceHelper = prefsViewModel

// The search field (R) and its clear button (P) of the search screen's binding, by the names
// ClickHandler uses.
val nl_2.searchInput: AppCompatEditText
    get() = R as AppCompatEditText

val nl_2.clearButton: AppCompatImageView
    get() = P as AppCompatImageView
