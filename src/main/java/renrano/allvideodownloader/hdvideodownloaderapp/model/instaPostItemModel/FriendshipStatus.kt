/*
 * Holds five optional relationship flags, where null means a flag was never set and is distinct
 * from false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class FriendshipStatus(
    var following: Boolean? = null,
    var is_bestie: Boolean? = null,
    var is_feed_favorite: Boolean? = null,
    var is_restricted: Boolean? = null,
    var outgoing_request: Boolean? = null
)
