/*
 * Holds a count, EdgeXX edges and a PageInfoX; edges has no default, so every constructor call
 * must pass it.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToParentComment(
    var count: Int = 0,
    var edges: List<EdgeXX>?,
    var page_info: PageInfoX? = null
) : Serializable
