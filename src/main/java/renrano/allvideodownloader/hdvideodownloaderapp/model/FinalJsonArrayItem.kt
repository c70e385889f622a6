/*
 * Describes one media entry; only videoName and videoSize can change after construction, and
 * loosely typed fields keep whatever values they receive.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class FinalJsonArrayItem(
    val cdn: Any? = null,
    val fps: Any? = null,
    val height: Int = 0,
    val id: Any? = null,
    val mime: Any? = null,
    val origin: Any? = null,
    val profile: Any? = null,
    val quality: String? = null,
    val url: String? = null,
    var videoName: String? = null,
    var videoSize: Int = 0,
    val width: Any? = null
)
