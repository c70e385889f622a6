/*
 * Serializable mutable wrapper around a single integer count that starts at zero.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeFollowedBy(
    var count: Int=0
) : Serializable
