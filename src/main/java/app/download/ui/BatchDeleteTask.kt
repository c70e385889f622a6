/*
 * Waits briefly, deletes the batch item's video file if it is on disk, then removes its database
 * row by id even when no file existed.
 */
package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import java.io.File
import kotlinx.coroutines.delay

internal class BatchDeleteTask(
    private val bucket: BatchDetailsBucket,
    private val fragment: PinLockFragment
) {
    suspend fun run() {
        delay(150)
        val file = File(bucket.videoPath)
        if (file.exists()) {
            file.delete()
        }
        fragment.getViewModel().repository.dao.deleteById(bucket.id)
    }
}
