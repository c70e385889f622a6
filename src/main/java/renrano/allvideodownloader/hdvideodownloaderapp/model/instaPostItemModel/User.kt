/*
 * Holds a user's profile fields, each nullable and null by default, so a partly filled object is
 * valid and every read needs a null check.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * Data-class equality compares all sixteen fields, including the nested FriendshipStatus object.
 */
data class User(
    var follow_friction_type: Int? = null,
    var friendship_status: FriendshipStatus? = null,
    var full_name: String? = null,
    var has_anonymous_profile_picture: Boolean? = null,
    var has_highlight_reels: Boolean? = null,
    var is_favorite: Boolean? = null,
    var is_private: Boolean? = null,
    var is_unpublished: Boolean? = null,
    var is_verified: Boolean? = null,
    var latest_reel_media: Int? = null,
    var live_broadcast_id: Any? = null,
    var live_broadcast_visibility: Any? = null,
    var pk: Long? = null,
    var profile_pic_id: String? = null,
    var profile_pic_url: String? = null,
    var username: String? = null
)
