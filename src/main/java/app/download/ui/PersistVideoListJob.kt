package app.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun persistVideoListJob(owner: VideoDownloadFragment) {
    val viewModel = owner.viewModel
    viewModel.saveList(owner.results, viewModel.listKey)
    // The list is saved under listKey before stopDownloadTask runs on the main thread.
    withContext(Dispatchers.Main) { stopDownloadTask(owner) }
}

// The main-thread step: StopDownloadTask's body (loading stopped, the list refreshed), run at once.
private fun stopDownloadTask(owner: VideoDownloadFragment) {
    StopDownloadTask(owner, null).invoke(null, null)
}
