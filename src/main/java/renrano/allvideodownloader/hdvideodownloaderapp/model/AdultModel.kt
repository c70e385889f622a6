/*
 * Holds a name, a URL string and an integer icon value, all reassignable.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class AdultModel (var adtName :String, var adtUrl:String, var adtIcon:Int)
