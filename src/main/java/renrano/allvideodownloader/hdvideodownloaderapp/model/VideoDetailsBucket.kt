/*
 * Holds one video record: URL, size and type are fixed once built, while path, name, the check,
 * lock and new flags, and the batch fields can change in place.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class VideoDetailsBucket(
    val id: Int,
    val videoUrl: String,
    var videoPath: String,
    var videoName: String,
    val videoType: String?,
    val videoSize: Long,
    val bandwidth: Int?,
    val browserUrl: String?,
    var isChecked: Boolean?,
    val hostName: String?,
    val downloadTime: String?,
    var isLocked: Boolean?,
    var isNewVideo: Boolean?,
    var batch: Boolean?,
    var batchId: Int?,
    var batchCount: Int?
)
