/*
 * Serializable holder of an untyped nullable app URL and a sharing-friction flag that defaults to
 * false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class SharingFrictionInfo(
    var bloks_app_url: Any? = null,
    var should_have_sharing_friction: Boolean = false
) : Serializable
