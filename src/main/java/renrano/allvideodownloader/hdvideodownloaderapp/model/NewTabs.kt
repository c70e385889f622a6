/*
 * Record of one tab, where only tabId can be reassigned after creation.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.model

data class NewTabs(
    var tabId:Int,
    val tabHostName:String,
    val hostUrl:String,
    val timeStamp:Long,
    val selectedTab:Boolean,
)
