/*
 * Holds one account's name, privacy, verification and profile-picture fields as mutable properties
 * that default to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * A no-argument instance is valid, and data-class equality compares all eight properties.
 */
data class IgArtist(
    var follow_friction_type: Int? = null,
    var full_name: String? = null,
    var is_private: Boolean? = null,
    var is_verified: Boolean? = null,
    var pk: Long? = null,
    var profile_pic_id: String? = null,
    var profile_pic_url: String? = null,
    var username: String? = null
)
