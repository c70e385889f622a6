/*
 * Serializable holder of a single nullable List of Any, left null unless set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeRelatedProfiles(
        var edges: List<Any>? = null
) : Serializable
