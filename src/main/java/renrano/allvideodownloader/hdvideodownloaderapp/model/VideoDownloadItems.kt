/*
 * Tracks one okdownload task with mutable progress and totalProcess counters that start at zero.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

import com.liulishuo.okdownload.DownloadTask as DownloadItem

/**
 * Equality and hashing cover every field, so an instance whose progress changes should not stay as
 * a hash key.
 */
data class VideoDownloadItems(
    var task: DownloadItem? = null,
    var id: Int = 0,
    var progress: Long = 0,
    var totalProcess: Long = 0,
    var downloadType : String? = null,
    var status : String? = null,
    var bandwidth: Long? = null,
    var index: Int? = null
)
