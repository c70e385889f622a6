/*
 * Holds one caption record as nullable, mutable properties that all default to null, so an
 * instance can be built with any subset of values given.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * As a data class, equality, hashCode, copy and toString cover all fifteen properties, and the
 * nested user is compared through User's own equals.
 */
data class Caption(
    var bit_flags: Int? = null,
    var content_type: String? = null,
    var created_at: Int? = null,
    var created_at_utc: Int? = null,
    var did_report_as_spam: Boolean? = null,
    var is_covered: Boolean? = null,
    var media_id: Long? = null,
    var pk: Long? = null,
    var private_reply_status: Int? = null,
    var share_enabled: Boolean? = null,
    var status: String? = null,
    var text: String? = null,
    var type: Int? = null,
    var user: User? = null,
    var user_id: Long? = null
)
