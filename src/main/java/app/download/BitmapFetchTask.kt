/*
 * Gets a thumbnail for url and always hands the result, null included, to BitmapPostTask on the
 * main dispatcher. A null bitmap is dropped there, not here.
 */
package app.download

import app.download.FbVideoSheet as ActivityAction2
import android.graphics.Bitmap
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapFetchTask(
    private val url: String,
    private val listener: ActivityAction2
) {

    suspend fun invokeSuspend() {
        val bitmap: Bitmap? = AppUtils.extractVideoThumbnail(url)
        withContext(Dispatchers.Main) {
            BitmapPostTask(bitmap, listener).invokeSuspend()
        }
    }
}
