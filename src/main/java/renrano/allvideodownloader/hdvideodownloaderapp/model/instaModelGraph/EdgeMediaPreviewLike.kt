/*
 * Integer count paired with a nullable untyped list; serializing succeeds only if its elements are
 * serializable.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaPreviewLike(
    var count: Int=0,
    var edges: List<Any>?=null
) : Serializable
