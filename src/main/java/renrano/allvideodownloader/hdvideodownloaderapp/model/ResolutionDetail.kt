/*
 * Pairs a quality label with its video URL; both default to empty strings.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class ResolutionDetail(
    var FBQualityLabel: String = "",
    var videoQualityURL: String = ""
)
