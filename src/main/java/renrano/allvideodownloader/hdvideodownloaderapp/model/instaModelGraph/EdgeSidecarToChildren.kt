/*
 * Serializable holder for a nullable list of EdgeXXXX entries, null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeSidecarToChildren(
    var edges: List<EdgeXXXX>? = null

) : Serializable
