package app.views

import com.liulishuo.okdownload.DownloadTask
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems

/**
 * Posted by the in-progress list's pause button (DownloadClickListener, kind 2) after the
 * matching MP4 download was cancelled and marked paused, or was already paused: the download's
 * row shows "Paused" and the list is redrawn. Resuming is the row's own resume button
 * (InProgressFragment.resumeDownload). Runs only while the fragment is still added.
 */
class HdSdOptionsAction(
    private val fragment: InProgressFragment,
    @Suppress("unused") private val fileName: String?,
    @Suppress("unused") private val task: DownloadTask?,
    private val downloadItems: VideoDownloadItems,
    @Suppress("unused") private val videoName: String?,
    @Suppress("unused") private val kind: Int,
) : Runnable {

    override fun run() {
        if (!fragment.isAdded) return
        downloadItems.status = "Paused"
        fragment.adapter.notifyDataSetChanged()
    }
}
