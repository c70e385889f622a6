package app.adapter2

import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoSizeLabelUpdater(private val videoInfo: GeneralVideoInfo?, private val owner: ItemHolder?) {
    suspend fun load() {
        // Verbose size format; a null videoInfo throws NullPointerException.
        val sizeText = AppUtils.formatFileSizeVerbose(videoInfo!!.videoSize)

        // Only the label update switches to Main; formatting stays on the caller's dispatcher.
        withContext(Dispatchers.Main, SetLabelCoroutine(owner, sizeText, null) as suspend CoroutineScope.() -> Unit)
    }
}
