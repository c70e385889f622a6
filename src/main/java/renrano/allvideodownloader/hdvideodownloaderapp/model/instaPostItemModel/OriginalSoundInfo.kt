/*
 * Holds metadata about a post's original audio, such as artist, title, duration in milliseconds
 * and download or manifest URLs, with each field defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * Every property is a nullable var with a null default, so the class can be built with no
 * arguments and any absent field simply stays null.
 */
data class OriginalSoundInfo(
    var allow_creator_to_rename: Boolean? = null,
    var audio_asset_id: Long? = null,
    var audio_parts: List<Any>? = null,
    var can_remix_be_shared_to_fb: Boolean? = null,
    var consumption_info: ConsumptionInfo? = null,
    var dash_manifest: String? = null,
    var duration_in_ms: Int? = null,
    var formatted_clips_media_count: Any? = null,
    var hide_remixing: Boolean? = null,
    var ig_artist: IgArtist? = null,
    var is_audio_automatically_attributed: Boolean? = null,
    var is_explicit: Boolean? = null,
    var original_audio_subtype: String? = null,
    var original_audio_title: String? = null,
    var original_media_id: Long? = null,
    var progressive_download_url: String? = null,
    var should_mute_audio: Boolean? = null,
    var time_created: Int? = null
)
