package renrano.allvideodownloader.hdvideodownloaderapp.model

/**
 * Equality compares every field, so toggling isChecked or isLocked changes equality and hashCode.
 */
data class BatchDetailsBucket(
    var id : Int,
    var videoPath: String,
    var videoName: String,
    var videoSize: Long,
    var isChecked : Boolean,
    var isLocked : Boolean,
    var batchId : Int) {
    /** Batch rows keep no download status, so this is never 4 and BucketProcessor deletes each batch file. */
    val status: Int get() = 0
}
