/*
 * Copies the fragment's current file to `outputFile`, then records the copy in one of two ways,
 * and finally runs `FileScanTask` on the main thread. When `saveAsNew` is set, the original stays
 * and the copy becomes new rows in both download tables. Otherwise the original is deleted and its
 * existing row is pointed at the copy. `newNameRef` is read at two points, the database update and
 * the scan task, so it must hold the final name before the coroutine starts.
 */
package app.download.ui

import app.dao.DatabaseInsertTask
import app.threading.DatabaseExecutor
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.DownloadBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.InProgressDownloadBucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class CompletedFileSaveCoroutine(
    @JvmField val fragment: CompletedFragment,
    @JvmField val outputFile: File,
    @JvmField val saveAsNew: Boolean,
    @JvmField val newNameRef: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {
    // TaskLambda kind 5 (Java) launches it with a null completion.
    constructor(fragment: CompletedFragment, outputFile: File, saveAsNew: Boolean, newNameRef: Ref.ObjectRef<String>, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, outputFile, saveAsNew, newNameRef)


    override suspend fun invoke(scope: CoroutineScope) {
        // The copy runs before either branch, so in the replace branch the original is deleted
        // only after its bytes exist at `outputFile`.
        AppUtils.copyFile(fragment.currentFile, outputFile)
        if (saveAsNew) {
            // Keep the original and record the converted file as a new completed download.
            val currentTimeMillis = System.currentTimeMillis()
            // Each field is read through `currentBucket?.`, but `videoUrl`, `videoName` and
            // `hostName` are forced with `!!` below, so this branch requires a bucket with those
            // three set; the rest may be null.
            val videoName = fragment.currentBucket?.videoName
            val videoUrl = fragment.currentBucket?.videoUrl
            val hostName = fragment.currentBucket?.hostName
            val bandwidth = fragment.currentBucket?.bandwidth
            val videoSize = fragment.currentBucket?.videoSize
            val browserUrl = fragment.currentBucket?.browserUrl
            val progressVideoName = fragment.currentBucket?.videoName
            val progressVideoUrl = fragment.currentBucket?.videoUrl
            val progressHostName = fragment.currentBucket?.hostName
            val viewModel = fragment.getViewModel()
            // Id 0 and the single `currentTimeMillis` value are shared with the in-progress row
            // below, so both records carry the same timestamp.
            val downloadBucket = DownloadBucket(
                0, videoUrl!!, videoName!!, "CONVERTED_TO_AUDIO", false,
                hostName!!, bandwidth, videoSize, null, true, currentTimeMillis, browserUrl, null, null
            )
            // The insert goes through `DatabaseExecutor` with the view model and the task code 13
            // as given.
            DatabaseExecutor.execute(viewModel, DatabaseInsertTask(viewModel, 13, downloadBucket))
            val progressViewModel = fragment.getViewModel()
            // This is the in-progress counterpart of the row above, with status "Completed";
            // unlike the completed row, it passes the URL, name and host as nullable values.
            val inProgressDownloadBucket = InProgressDownloadBucket(
                0, progressVideoUrl, progressVideoName, "CONVERTED_TO_AUDIO", false,
                fragment.currentBucket?.bandwidth, fragment.currentBucket?.videoSize, null, null, "Completed",
                false, progressHostName, true, currentTimeMillis, fragment.currentBucket?.browserUrl,
                null, null, null, null, false, null
            )
            DatabaseExecutor.execute(progressViewModel, DatabaseInsertTask(progressViewModel, 14, inProgressDownloadBucket))
        } else {
            fragment.currentFile?.delete()
            // The update targets the bucket's id, or 0 when there is no bucket. The size comes
            // from `outputFile.length()`, read after the copy, so it reflects the new file.
            fragment.getViewModel().updateVideoPath(
                fragment.currentBucket?.id ?: 0,
                newNameRef.element,
                outputFile.absolutePath,
                outputFile.length(),
                true
            )
        }
        // `invoke` suspends until `FileScanTask` finishes on the main dispatcher, and that task
        // receives the same file and name reference.
        withContext(Dispatchers.Main, FileScanTask(fragment, outputFile, newNameRef))
    }
}
