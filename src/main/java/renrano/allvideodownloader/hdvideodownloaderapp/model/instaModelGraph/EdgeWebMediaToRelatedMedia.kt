/*
 * Serializable wrapper whose edges list defaults to null and holds untyped Any elements.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeWebMediaToRelatedMedia(
    var edges: List<Any>? = null
): Serializable
