/*
 * Same two fields and defaults as SharingFrictionInfo, kept as a separate Serializable type.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class SharingFrictionInfoX(
    var bloks_app_url: Any? = null,
    var should_have_sharing_friction: Boolean = false
) : Serializable
