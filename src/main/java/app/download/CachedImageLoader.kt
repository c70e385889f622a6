/*
 * Follows the same flow as BitmapDisplayTask but ends in ThumbnailLoader. The thumbnail for url is
 * fetched on the caller's dispatcher and, if it is non-null, passed with the listener on the main
 * dispatcher.
 */
package app.download

import app.download.VideoOptionsSheet as TabsFragment
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedImageLoader(
    private val url: String,
    private val listener: TabsFragment
) {

    suspend fun invokeSuspend() {
        val thumbnail = AppUtils.extractVideoThumbnail(url)
        if (thumbnail != null) {
            withContext(Dispatchers.Main) {
                ThumbnailLoader(listener, thumbnail).invokeSuspend()
            }
        }
    }
}
