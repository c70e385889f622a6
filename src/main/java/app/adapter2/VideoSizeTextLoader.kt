/*
 * A plain suspend loader that formats a video's size with the non-verbose formatter and writes it
 * into a text view on the main dispatcher via SetTextContinuation. It must be called from a
 * coroutine.
 */
package app.adapter2

import androidx.appcompat.widget.AppCompatTextView
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoSizeTextLoader(private val videoInfo: GeneralVideoInfo?, private val sizeView: AppCompatTextView?) {
    suspend fun load() {
        val sizeText = AppUtils.formatFileSize(videoInfo!!.videoSize)

        withContext(Dispatchers.Main, SetTextContinuation(sizeView, sizeText, null) as suspend CoroutineScope.() -> Unit)
    }
}
