package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * A parent comment; its replies sit in edge_threaded_comments. created_at defaults to 0.
 */
data class NodeXX(
    var created_at: Int = 0,
    var edge_liked_by: EdgeLikedByX? = null,
    var edge_threaded_comments: EdgeThreadedComments? = null,
    var id: String? = null,
    var owner: OwnerX? = null,
    var text: String? = null
): Serializable
