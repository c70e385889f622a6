/*
 * Holds two optional flags and an optional reason string, all null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class ConsumptionInfo(
    var is_bookmarked: Boolean? = null,
    var is_trending_in_clips: Boolean? = null,
    var should_mute_audio_reason: String? = null
) {
    /**
     * Lists every property in constructor order and shows unset values as null.
     */
    override fun toString(): String {
        return "ConsumptionInfo(is_bookmarked=$is_bookmarked, is_trending_in_clips=$is_trending_in_clips, should_mute_audio_reason=$should_mute_audio_reason)"
    }
}
