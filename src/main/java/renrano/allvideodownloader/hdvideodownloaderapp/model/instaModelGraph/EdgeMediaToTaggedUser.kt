/*
 * Serializable wrapper holding its edges as a nullable List of Any, null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToTaggedUser(
    var edges: List<Any>? = null
) : Serializable
