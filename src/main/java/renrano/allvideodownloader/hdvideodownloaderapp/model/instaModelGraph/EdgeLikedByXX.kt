/*
 * Serializable one-field record whose integer count defaults to zero and can be reassigned.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeLikedByXX(
    var count: Int=0
) : Serializable
