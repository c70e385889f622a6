/*
 * Mutable entry pairing an item name with a web link and number, all nullable.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class HomeItems(var itemName:String?=null,var webViewLink:String?=null,var num:Int?=null)
