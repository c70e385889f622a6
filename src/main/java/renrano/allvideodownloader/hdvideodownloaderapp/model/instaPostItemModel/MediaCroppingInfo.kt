/*
 * Holds crop settings for a post's media; both fields default to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class MediaCroppingInfo(
    var feed_preview_crop: Any? = null,
    var square_crop: SquareCrop? = null
)
