/*
 * Holds mashup permission and status flags as nullable Booleans, all defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * The count and original-media fields are typed Any?, so callers must check or cast their type
 * before use.
 */
data class MashupInfo(
    var can_toggle_mashups_allowed: Boolean? = null,
    var formatted_mashups_count: Any? = null,
    var has_been_mashed_up: Boolean? = null,
    var mashups_allowed: Boolean? = null,
    var non_privacy_filtered_mashups_media_count: Any? = null,
    var original_media: Any? = null
)
