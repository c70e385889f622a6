/*
 * Holds a nullable can_add_tag flag, so an unset value stays distinct from false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class BrandedContentTagInfo(
    var can_add_tag: Boolean? = null
)
