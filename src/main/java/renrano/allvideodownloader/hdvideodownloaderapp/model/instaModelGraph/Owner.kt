/*
 * Carries an account's id, verified flag, picture address and username as a serializable data
 * class, all defaulted, with verification defaulting to false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class Owner(
    var id: String?= null,
    var is_verified: Boolean= false,
    var profile_pic_url: String?= null,
    var username: String?= null
): Serializable
