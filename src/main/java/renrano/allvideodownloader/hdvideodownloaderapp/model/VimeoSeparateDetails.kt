/*
 * Holds a thumbnail, link and quality string for one video, each null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class VimeoSeparateDetails(
    var thumb: String? = null,
    var videoLink: String? = null,
    var videoQuality: String? = null
)
