/*
 * Same four fields and defaults as Owner, but a separate serializable type, so values of the two
 * never compare equal.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class OwnerX(
    var id: String?= null,
    var is_verified: Boolean= false,
    var profile_pic_url: String?= null,
    var username: String?= null
): Serializable
