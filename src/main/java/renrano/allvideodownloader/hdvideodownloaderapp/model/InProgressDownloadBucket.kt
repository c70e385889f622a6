/*
 * Immutable record of one download's state: URLs, name, type, size and progress counters, status
 * flags, file path and batch membership. Only id is required; every other field may be null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class InProgressDownloadBucket(
    val id: Int,
    val videoUrl: String?,
    val videoName: String?,
    val videoType: String?,
    val haveToDownload: Boolean?,
    val videoBandwidth: Int?,
    val videoSize: Long?,
    val urlCount: Int?,
    val currentDownloaded: Long?,
    val status: String?,
    val isResume: Boolean?,
    val videoDomainName: String?,
    val isCompleted:Boolean?,
    val startTime:Long?,
    val browserUrl:String?,
    val thumb:String?,
    val currentSize:Long?,
    val isPause:Boolean?,
    val videoPath:String?,
    val batch:Boolean?,
    val batchId:Int?
)
