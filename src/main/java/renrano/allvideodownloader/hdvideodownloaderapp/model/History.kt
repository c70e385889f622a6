/*
 * Immutable visit record; timesVisited alone may be null, every other field is required.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class History(val id:Int,val tabHostName:String,val hostUrl:String,val timeStamp:Long,val timesVisited: Int?)
