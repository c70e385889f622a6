/*
 * Every field has a default, so it builds with no arguments: count 0, edges null, page_info null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeThreadedComments (
    var count : Int = 0,
    var edges: List<EdgeXXX>? = null,
    var page_info: PageInfo? = null
) : Serializable
