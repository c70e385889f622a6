/*
 * Defines one Room-stored download record with video details, completion state and optional batch
 * grouping; the nullable columns may be stored empty.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DownloadBucketTable")
data class DownloadBucket(
    @PrimaryKey(
        autoGenerate = true
    )
    val id: Int,
    val videoPath: String,
    val videoName: String,
    val videoType: String,
    val haveToDownload: Boolean,
    val videoDomainName: String,
    val videoBandwidth: Int?,

    val videoSize: Long?,
    val urlCount:Int?,
    val isCompleted:Boolean,
    val startTime:Long?,
    val browserUrl:String?,
    val batch:Boolean?,
    val batchId:Int?
)
