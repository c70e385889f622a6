package app.download.ui

import android.media.MediaScannerConnection
import kotlinx.coroutines.CoroutineScope
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Main-thread end of CompletedFileSaveCoroutine: the saved copy (named newNameRef) is handed to
 * the media scanner so galleries list it, and the saving overlay the fragment showed for a large
 * file (setDeleteVisible(true) in TaskLambda kind 5) is hidden.
 */
class FileScanTask(
    private val fragment: CompletedFragment,
    private val outputFile: File,
    private val newNameRef: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context
        if (context != null) {
            MediaScannerConnection.scanFile(context, arrayOf(outputFile.absolutePath), null, null)
        }
        fragment.setDeleteVisible(false)
    }
}
