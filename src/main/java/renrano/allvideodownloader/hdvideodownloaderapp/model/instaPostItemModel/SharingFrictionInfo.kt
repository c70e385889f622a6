/*
 * Two nullable fields that stay null unless set, with the URL left untyped as Any.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class SharingFrictionInfo(
    var bloks_app_url: Any? = null,
    var should_have_sharing_friction: Boolean? = null
)
