/*
 * Holds an untyped username and optional reattribution info, both null until set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class AdditionalAudioInfo(
    var additional_audio_username: Any? = null,
    var audio_reattribution_info: AudioReattributionInfo? = null
)
