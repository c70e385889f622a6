/*
 * Resubmits the owner's results with the view model's current sortMode, then hides the loading
 * views through HideLoadingViewsTask on the main dispatcher.
 */
package app.download.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListJob(private val owner: VideoDownloadFragment) {
    suspend fun run (){
        val vm = owner.viewModel
        vm.submitResults(owner.results,vm.sortMode)

        withContext(Dispatchers.Main){
            HideLoadingViewsTask(owner, null).invoke(this, null)
        }
    }
}
