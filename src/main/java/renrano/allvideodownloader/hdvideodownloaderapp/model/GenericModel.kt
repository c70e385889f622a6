/*
 * Holds an optional name and code plus a selection flag that starts false.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class GenericModel(var name:String?=null,var code:String?=null,var isSelected: Boolean=false)
