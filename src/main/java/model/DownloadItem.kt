package model

import downloader.DownloadRequest
import downloader.Downloader

/**
 * One download as the older in-progress flow keeps it: the request of the download engine (its
 * file name and id) and the last status shown for it.
 */
class DownloadItem(val info: DownloadRequest) {
    /** The status last shown for this download, e.g. "Paused". */
    var status: String? = null

    val downloadId: Any?
        get() = info.downloadId

    /** Shows the given status for this download. */
    fun applyStatus(status: String?) {
        this.status = status
    }

    /** Resumes the engine's download with the given id. */
    fun resumeDownload(id: Int) {
        Downloader.resume(id)
    }
}
