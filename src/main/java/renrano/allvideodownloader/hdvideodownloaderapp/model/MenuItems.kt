/*
 * Mutable menu entry: name, icon and selection value, all null by default.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class MenuItems(
    var itemName: String? = null,
    var itemIcon: Int? = null,
    var select: Int? = null

)
