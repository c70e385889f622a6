/*
 * Serializable mutable record of two integer config sizes and a nullable src string.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class DisplayResource(
    var config_height: Int=0,
    var config_width: Int=0,
    var src: String?=null
) : Serializable
