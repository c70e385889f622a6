package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * A reply inside a threaded comment list. created_at defaults to 0.
 */
data class NodeXXX(
    var created_at: Int = 0,
    var edge_liked_by: EdgeLikedByXX? = null,
    var id: String? = null,
    var text: String? = null
): Serializable
