/*
 * Describes a first-frame image by URL, width, height and scan details, each nullable and
 * defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class IgtvFirstFrame(
    var estimated_scans_sizes: List<Int>? = null,
    var height: Int? = null,
    var scans_profile: String? = null,
    var url: String? = null,
    var width: Int? = null
)
