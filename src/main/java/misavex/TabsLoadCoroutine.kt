package misavex

import app.download.tasks.DownloadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renrano.allvideodownloader.hdvideodownloaderapp.dpcreater.activity.ActivityDpTabs
import kotlin.coroutines.Continuation

/**
 * Loads the profile-picture frame categories for the frame tabs screen (ActivityDpTabs): the
 * "dp-creator-categories" request runs off the main thread; the category list goes to the view
 * model's tabsData, and a failure's message to tabsState, which the screen observes.
 */
class TabsLoadCoroutine(
    private val activity: ActivityDpTabs,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val viewModel = (activity.viewModel as Lazy<DownloadViewModel>).value
        withContext(Dispatchers.IO) {
            try {
                val response = viewModel.repository.preferences.dpCreator.execute()
                val body = response.body()
                if (response.isSuccessful && body != null && body.success != false) {
                    viewModel.tabsData.postValue(body.data)
                } else {
                    viewModel.tabsState.postValue(body?.message ?: response.message())
                }
            } catch (e: Exception) {
                viewModel.tabsState.postValue(e.message.toString())
            }
        }
    }
}
