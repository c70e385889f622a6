/*
 * Holds four nullable crop edges as Double values, each null when not supplied.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class SquareCrop(
    var crop_bottom: Double? = null,
    var crop_left: Double? = null,
    var crop_right: Double? = null,
    var crop_top: Double? = null
)
