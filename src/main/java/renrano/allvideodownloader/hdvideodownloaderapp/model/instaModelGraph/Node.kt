/*
 * Serializable record of text, owner and several flags; references default to null and booleans to
 * false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class Node(
    var created_at: Int = 0,
    var did_report_as_spam: Boolean = false,
    var edge_liked_by: EdgeLikedBy? = null,
    var id: String? = null,
    var is_restricted_pending: Boolean = false,
    var owner: Owner? = null,
    var text: String? = null,
    var viewer_has_liked: Boolean = false
): Serializable
