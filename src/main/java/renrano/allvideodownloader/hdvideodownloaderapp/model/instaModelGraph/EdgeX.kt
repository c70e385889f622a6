/*
 * Serializable wrapper around one optional NodeX; node stays null unless set.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeX(
    var node: NodeX? = null
): Serializable
