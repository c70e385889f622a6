package app.download.ui

import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class BatchVideoDeleter(
    private val bucket: BatchDetailsBucket,
    private val fragment: MainFragmentHost
) : suspend (CoroutineScope) -> Unit {
    // VideoActionListener launches it on IO as a coroutine block, with a null completion.
    constructor(bucket: BatchDetailsBucket, fragment: MainFragmentHost, completion: kotlin.coroutines.Continuation<*>?) : this(bucket, fragment)

    override suspend fun invoke(scope: CoroutineScope) = delete()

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
