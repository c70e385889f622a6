/*
 * Serializable record with a single optional text field, which is null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class NodeX(
    var text: String? = null
): Serializable
