/*
 * Groups an id, position, optional download item and optional size; only size is read-only.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class SaveVideoDataAfterCompletion(
    var id: Int = 0,
    var itemObject: VideoDownloadItems? = null,
    var position: Int = 0,
    val size: Long? = null
)
