/*
 * Mutable serializable pair of integer config sizes with a src string that stays null until set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class DisplayResourceX(
    var config_height: Int=0,
    var config_width: Int=0,
    var src: String?=null
) : Serializable
