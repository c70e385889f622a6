/*
 * Gets a thumbnail for url from AppUtils.extractVideoThumbnail on the caller's dispatcher. Only
 * when the result is non-null does it pass the listener and thumbnail to PreviewImageLoader on the
 * main dispatcher.
 */
package app.download

import app.download.PreviewImageLoader as BitmapDisplayer
import app.download.VideoOptionsSheet as TabsFragment
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapDisplayTask(
    private val url: String,
    private val listener: TabsFragment
) {

    suspend fun invokeSuspend() {
        val thumbnail = AppUtils.extractVideoThumbnail(url)
        if (thumbnail != null) {
            withContext(Dispatchers.Main) {
                BitmapDisplayer(listener, thumbnail).invokeSuspend()
            }
        }
    }
}
