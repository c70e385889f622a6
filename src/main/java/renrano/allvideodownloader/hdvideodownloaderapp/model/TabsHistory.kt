/*
 * Pairs a host URL and a timestamp with a tab id; only tabId can be reassigned.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class TabsHistory(val id:Int, var tabId:Int, val hostUrl:String, val timeStamp:Long)
