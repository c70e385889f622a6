/*
 * Holds optional metadata for a clip as a bag of independent, nullable, mutable properties, each
 * defaulting to null so an instance can be created empty and filled in one field at a time.
 * Properties typed Any? accept any value, and nothing in the class checks their shape.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

/**
 * As a data class, equals, hashCode and copy cover all twenty properties, so changing one after
 * storing the object in a hash-based collection changes its hash.
 */
data class ClipsMetadata (
    var additional_audio_info: AdditionalAudioInfo? = null,
    var asset_recommendation_info: Any? = null,
    var audio_ranking_info: AudioRankingInfo? = null,
    var audio_type: String? = null,
    var branded_content_tag_info: BrandedContentTagInfo? =  null,
    var breaking_content_info: Any? = null,
    var breaking_creator_info: Any? = null,
    var challenge_info: Any? = null,
    var clips_creation_entry_point: String? = null,
    var contextual_highlight_info: Any? = null,
    var featured_label: Any? = null,
    var is_shared_to_fb: Boolean? = null,
    var mashup_info: MashupInfo? = null,
    var music_canonical_id: String? = null,
    var music_info: Any? = null,
    var nux_info: Any? = null,
    var original_sound_info: OriginalSoundInfo? = null,
    var reels_on_the_rise_info: Any? = null,
    var shopping_info: Any? = null,
    var viewer_interaction_settings: Any? = null
)
