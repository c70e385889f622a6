package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * One video rendition of an item; url may be null.
 */
data class VideoVersion(
    var url: String? = null
)
