/*
 * Pairs an id and a position with an optional okdownload task, defaulting to zero and null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

import com.liulishuo.okdownload.DownloadTask as DownloadItem

data class VideoDownloadItemRemove(
    var id: Int = 0,
    var position: Int = 0,
    var task: DownloadItem? = null
)
