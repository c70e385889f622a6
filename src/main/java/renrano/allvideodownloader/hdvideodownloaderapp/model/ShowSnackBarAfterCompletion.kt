/*
 * Bundles an optional file path, file name and type with an integer id that defaults to zero.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class ShowSnackBarAfterCompletion(var filePath:String?=null,var filename:String?=null,var id:Int = 0,var type:String?=null)
