/*
 * Single mutable integer count, serializable and compared by value, defaulting to zero.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeLikedByX(
    var count: Int=0
) : Serializable
