/*
 * Serializable holder for a nullable list of EdgeX entries, null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToCaption(
    var edges: List<EdgeX>? = null
) : Serializable
