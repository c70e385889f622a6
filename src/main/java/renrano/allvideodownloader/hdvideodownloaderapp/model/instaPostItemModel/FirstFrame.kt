/*
 * Holds an optional URL with width, height, a scans profile and estimated scan sizes, all
 * nullable.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaPostItemModel

data class FirstFrame(
    var estimated_scans_sizes: List<Int>? = null,
    var height: Int? = null,
    var scans_profile: String? = null,
    var url: String? = null,
    var width: Int? = null
)
