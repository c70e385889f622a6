/*
 * Serializable wrapper holding one optional NodeXXXX, which is null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class EdgeXXXX(
    var node: NodeXXXX? = null
): Serializable
