/*
 * Serializable wrapper holding one optional NodeXX, which is null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeXX(
    var node: NodeXX? = null
): Serializable
