/*
 * Serializable location record; address_json stays untyped Any, strings default to null and
 * has_public_page to false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model.instaModelGraph

import java.io.Serializable

data class Location(
    var address_json: Any? = null,
    var has_public_page: Boolean = false,
    var id: String? = null,
    var name: String? = null,
    var slug: String? = null
): Serializable
