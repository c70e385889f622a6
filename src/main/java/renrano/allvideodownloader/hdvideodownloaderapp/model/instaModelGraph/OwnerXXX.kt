package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * The post's owner; unlike Owner it also carries the follower count and timeline media.
 */
data class OwnerXXX(
    var edge_followed_by: EdgeFollowedBy? = null,
    var edge_owner_to_timeline_media: EdgeOwnerToTimelineMedia? = null,
    var full_name: String? = null,
    var id: String? = null,
    var is_verified: Boolean = false,
    var profile_pic_url: String? = null,
    var username: String? = null
): Serializable
