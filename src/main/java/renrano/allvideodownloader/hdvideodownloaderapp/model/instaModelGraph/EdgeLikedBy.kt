/*
 * Serializable holder of one mutable integer count, zero when constructed without arguments.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeLikedBy(
    var count: Int=0
) : Serializable
