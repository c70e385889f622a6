package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

/**
 * Paging state of a list: end_cursor is null when there is no next page.
 */
data class PageInfo(
    var end_cursor: String? = null,
    var has_next_page: Boolean = false
): Serializable
