/*
 * Copies the bytes behind a content Uri into a local file in 1 KB chunks, then switches to the
 * main dispatcher to run MediaScanCoroutine for that file. It is a suspending function of
 * CoroutineScope, so it can be passed to launch, and invoke only calls copy. If a failure comes
 * before the copy completes, the partial file is deleted. Errors are printed instead of rethrown,
 * except cancellation.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

internal class UriFileCopier(private val activity: Activity, private val uri: Uri, private val file: File) : suspend (CoroutineScope) -> Unit {
    // Java callers hand it to launch as the coroutine block, with a null completion.
    constructor(activity: Activity, uri: Uri, file: File, completion: kotlin.coroutines.Continuation<*>?) : this(activity, uri, file)

    override suspend fun invoke(scope: CoroutineScope) = copy()

    /**
     * The blocking reads and writes run on whatever dispatcher the caller uses.
     */
    suspend fun copy() {
        var `is`: InputStream? = null
        var os: FileOutputStream? = null
        var copied = false
        try {
            `is` = activity.contentResolver.openInputStream(uri)
            os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var read: Int
            while (`is`?.read(buffer).also { read = it ?: -1 } != -1) {
                // read is the number of bytes just filled, so a short last chunk writes only its
                // valid bytes.
                os.write(buffer, 0, read)
            }
            `is`?.close()
            os.close()
            // This is set only after both streams have closed, so a later failure, such as in the
            // scan step, keeps the finished file.
            copied = true
            // MediaScanCoroutine runs on the main thread, and copy suspends until it finishes.
            withContext(Dispatchers.Main, MediaScanCoroutine(file, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            // Errors are printed and a partly written file is removed; only a cancellation is passed on.
            e.printStackTrace()
            if (!copied) {
                os?.close()
                file.delete()
            }
            if (e is kotlinx.coroutines.CancellationException) throw e
        } finally {
            `is`?.close()
            os?.close()
        }
    }
}
