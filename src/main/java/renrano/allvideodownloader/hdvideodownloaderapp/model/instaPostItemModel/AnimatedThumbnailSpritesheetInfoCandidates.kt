/*
 * Wraps one optional Default value, f0default, which starts as null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class AnimatedThumbnailSpritesheetInfoCandidates(
    var f0default: Default? = null
)
