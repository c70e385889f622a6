/*
 * After a short delay, handles each given bucket by kind. Batch entries have their batch's files
 * removed from disk through a LiveData observer. Single entries are handed to VideoRenameTask on
 * an IO coroutine in the fragment's lifecycle scope.
 */
package app.download.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BucketProcessor(
    private val buckets: ArrayList<VideoDetailsBucket>,
    private val fragment: PinLockFragment
) {
    suspend fun process() {
        delay(100)
        buckets.forEach { bucket ->
            val file = File(bucket.videoPath)
            if (bucket.batch == true) {
                if (bucket.batchId != null) {
                    // The observer runs each time the batch list is emitted while the fragment's
                    // view is alive, not just once, and deletes every listed file whose status is
                    // not 4.
                    fragment.getViewModel().getBatchVideos(bucket.batchId ?: 0).observe(
                        fragment.viewLifecycleOwner,
                        Observer { batchList ->
                            batchList?.forEach { badge ->
                                if (badge.status != 4) {
                                    val f = File(badge.videoPath)
                                    if (f.exists()) {
                                        f.delete()
                                    }
                                }
                            }
                        }
                    )
                }
            } else {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    VideoRenameTask(bucket, file, fragment).invoke()
                }
            }
        }
    }
}
