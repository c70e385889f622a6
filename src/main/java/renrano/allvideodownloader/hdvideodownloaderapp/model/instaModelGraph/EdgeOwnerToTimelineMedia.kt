/*
 * Count defaults to zero and page_info to null, but edges has no default and must always be
 * passed.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeOwnerToTimelineMedia(
    var count : Int = 0,
    var edges: List<Edge>?,
    var page_info: PageInfo? = null
) : Serializable
