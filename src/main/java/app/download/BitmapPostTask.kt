/*
 * Passes a non-null bitmap and its listener to ThumbnailLoader2 on the main dispatcher. A null
 * bitmap ends the chain, and no loader is created.
 */
package app.download

import app.download.FbVideoSheet as ActivityAction2
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapPostTask(
    private val bitmap: Bitmap?,
    private val listener: ActivityAction2
) {

    suspend fun invokeSuspend() {
        if (bitmap != null) {
            withContext(Dispatchers.Main) {
                ThumbnailLoader2(bitmap, listener).invokeSuspend()
            }
        }
    }
}
