/*
 * Serializable wrapper holding one optional NodeXXX, which is null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeXXX(
    var node: NodeXXX? = null
): Serializable
