package app.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GridViewPrefLoader(
    private val fragment: MainTabFragment
) {
    suspend fun load() {
        // Nothing happens when sharedPreferences is null. A missing key reads as false.
        fragment.getPrefsHelper().sharedPreferences?.getBoolean("isGridView", false)?.let { savedState ->
            fragment.isActive = savedState
            withContext(Dispatchers.Main) {
                TrustAllTrustManager(fragment, savedState).invoke()
            }
        }
    }
}

/**
 * The main-thread step of GridViewPrefLoader: the saved grid choice is shown on the toggle icon
 * (SetFlagCoroutine's body, run at once).
 */
private class TrustAllTrustManager(private val fragment: MainTabFragment, private val flag: Boolean) {
    fun invoke() {
        SetFlagCoroutine(fragment, flag, null).invoke(null, null)
    }
}
