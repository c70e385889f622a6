/*
 * Serializable integer count with a nullable list of Edge, starting as zero and null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaPreviewComment(
    var count: Int=0,
    var edges: List<Edge>?=null
) : Serializable
