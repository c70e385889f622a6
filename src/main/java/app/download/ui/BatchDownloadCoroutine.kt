package app.download.ui

import kotlinx.coroutines.CoroutineScope
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import java.io.File

/**
 * One entry of a batch that leaves the private folder for good (FragmentCallbackHandler kind 2,
 * which DeleteVideoSuspend observes for a deleted batch): the entry's file is deleted, like the
 * batch's own file.
 */
class BatchDownloadCoroutine(
    @JvmField val bucket: BatchDetailsBucket,
    @JvmField val fragment: PinLockFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(bucket.videoPath)
        if (file.exists()) {
            file.delete()
        }
    }
}
