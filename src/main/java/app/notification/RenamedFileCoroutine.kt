package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched on the IO dispatcher when a download that is not an "Audio" part
 * completes: reads a thumbnail from the finished file (the picture itself for .jpg names, the
 * first frame for videos; null when the file cannot be read), then shows the completed
 * notification on the main thread. The last constructor argument is the caller's continuation
 * slot and is not used.
 */
class RenamedFileCoroutine(
    private val downloadFile: File,
    private val fileName: String,
    private val manager: DownloadManager,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val thumbnail = readThumbnail()
        withContext(Dispatchers.Main) {
            manager.showCompletedNotification(id, fileName, thumbnail, downloadFile)
        }
    }

    private fun readThumbnail(): Bitmap? {
        if (!downloadFile.exists()) {
            return null
        }
        if (fileName.endsWith(".jpg")) {
            return BitmapFactory.decodeFile(downloadFile.absolutePath)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(downloadFile.absolutePath)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
