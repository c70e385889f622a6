package app.download.ui

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import app.download.tasks.DownloadViewModel

/**
 * The downloads tab's first-use hint (MainTabFragment reaches it as viewModel.instance).
 * checkShowStatus shows the hint once: the first call posts true to hintVisible and records
 * "downloadHintShown" in the default preferences, so later calls post nothing.
 */
class DownloadHintStatus(private val viewModel: DownloadViewModel) {
    fun checkShowStatus(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (!prefs.getBoolean("downloadHintShown", false)) {
            prefs.edit().putBoolean("downloadHintShown", true).apply()
            viewModel.hintVisible.postValue(true)
        }
    }
}

/** The batch progress of the in-progress list (batchLive), as MainTabFragment observes it. */
class DownloadBatchInfo(val updates: LiveData<Any?>)

val DownloadViewModel.instance: DownloadHintStatus
    get() = DownloadHintStatus(this)

@Suppress("UNCHECKED_CAST")
val DownloadViewModel.batchInfo: DownloadBatchInfo
    get() = DownloadBatchInfo(batchLive as LiveData<Any?>)
