/*
 * One candidate entry with URL, width, height, scan profile and a list of estimated scan sizes,
 * every field nullable and null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class Candidate(
    var estimated_scans_sizes: List<Int>? = null,
    var height: Int? = null,
    var scans_profile: String? = null,
    var url: String? = null,
    var width: Int? = null
)
