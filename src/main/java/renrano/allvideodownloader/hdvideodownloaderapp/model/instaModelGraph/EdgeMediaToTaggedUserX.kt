/*
 * Same shape as EdgeMediaToTaggedUser: one nullable List of Any that defaults to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToTaggedUserX(
    var edges: List<Any>? = null
) : Serializable
