package actions

import app.dao.TabActionHandler
import app.dialogs.DialogUtils
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo

/**
 * One video of a pending Facebook download, posted by postVideoInfos (kind 3): started at once on
 * Wi-Fi, or on mobile data when the Wi-Fi-only preference is off; with that preference on, mobile
 * data asks once (askedFlag) through TabActionHandler, as DelayedVideoActionJob does. Without a
 * network the info dialog is shown.
 */
class HdSdOptionsAction(
    private val fragment: MainFragment,
    private val isWifi: Boolean?,
    private val networkType: String?,
    private val info: GeneralVideoInfo,
    private val askedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val activity = fragment.activity ?: return
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        when (networkType) {
            "wifi" -> fragment.downloadGeneralVideo(info, false, -1)
            "mobileData" -> {
                if (isWifi == true) {
                    if (!askedFlag.element) {
                        askedFlag.element = true
                        DialogUtils.showSimpleDialog(activity, TabActionHandler(fragment, info, false, -1))
                    }
                } else {
                    fragment.downloadGeneralVideo(info, false, -1)
                }
            }
            else -> DialogUtils.showInfoDialog(activity)
        }
    }
}
