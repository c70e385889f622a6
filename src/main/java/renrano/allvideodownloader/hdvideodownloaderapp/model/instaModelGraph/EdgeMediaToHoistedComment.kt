/*
 * Serializable holder whose edges list is an untyped List of Any, defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToHoistedComment(
    var edges: List<Any>? = null
) : Serializable
