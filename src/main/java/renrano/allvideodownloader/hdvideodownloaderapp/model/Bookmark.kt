/*
 * An immutable record pairing a host URL and tab host name with a Long timestamp.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class Bookmark (val hostUrl : String, val tabHostName : String, val timeStamp : Long)
