package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import java.io.File
import kotlinx.coroutines.delay

class BatchVideoDeleter(
    private val bucket: BatchDetailsBucket,
    private val fragment: MainFragmentHost
) {
    suspend fun delete() {
        // Wait briefly before deleting
        delay(150)

        // Delete the physical file
        val file = File(bucket.videoPath)
        // The stored entry is removed whether or not the file existed or was deleted.
        if (file.exists()) {
            file.delete()
        }

        // Remove the stored entry for this id
        fragment.getViewModel().downloadTasks.popupWindow.deleteById(bucket.id)
    }
}
