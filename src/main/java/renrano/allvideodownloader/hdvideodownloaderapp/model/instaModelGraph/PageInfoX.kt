package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * Same fields as PageInfo, but a distinct type: never equal to it.
 */
data class PageInfoX(
    var end_cursor: String? = null,
    var has_next_page: Boolean = false
): Serializable
