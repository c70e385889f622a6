/*
 * Groups a read-only list of GeneralVideoInfo entries under one Long id.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class VideoToDownloadDB(
    val id: Long,
    val modelList: List<GeneralVideoInfo>
)
