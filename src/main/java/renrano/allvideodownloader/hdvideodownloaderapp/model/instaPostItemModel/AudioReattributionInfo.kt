/*
 * Holds a nullable restore flag, so an unset value stays distinct from false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class AudioReattributionInfo(
    var should_allow_restore: Boolean? = null
)
