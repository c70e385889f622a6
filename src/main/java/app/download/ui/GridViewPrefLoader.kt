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
