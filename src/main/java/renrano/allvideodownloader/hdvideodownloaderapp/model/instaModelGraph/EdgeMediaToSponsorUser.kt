/*
 * Serializable wrapper around an untyped, nullable edges list that starts as null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeMediaToSponsorUser(
    var edges: List<Any>? = null
) : Serializable
