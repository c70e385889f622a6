/*
 * Mutable image record of source, type and width, each defaulting to null.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Image(var src:String?=null,var type:String?=null,var width:Int?=null)
