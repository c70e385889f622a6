/*
 * Works through the given videos one at a time, pausing after each. For each one it uses isWifi
 * and networkType to choose, through the supplied MainFragment, between downloading directly,
 * asking through a dialog and showing an info dialog.
 */
package app.download.ui

import app.dao.TabActionHandler
import app.dialogs.DialogUtils
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.delay

class DelayedVideoActionJob(
    private val items: List<GeneralVideoInfo>,
    private val isWifi: Boolean?,
    private val networkType: String,
    private val fragment: MainFragment,
    private val showDialog: Boolean,
    private val position: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // MainFragment.downloadInstaItems launches it on IO as a coroutine block, with a null
    // completion.
    constructor(items: List<GeneralVideoInfo>, isWifi: Boolean?, networkType: String, fragment: MainFragment, showDialog: Boolean, position: Int, completion: kotlin.coroutines.Continuation<*>?) : this(items, isWifi, networkType, fragment, showDialog, position)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        for (item in items) {
            // When isWifi is true, only "wifi" downloads at once, "mobileData" goes through
            // showSimpleDialog with a TabActionHandler for the item, and any other type gets the
            // info dialog. False or null accepts both "wifi" and "mobileData".
            if (isWifi == true) {
                if (networkType == "wifi") {
                    fragment.downloadGeneralVideo(item, showDialog, position)
                }else if (networkType == "mobileData") {
                    DialogUtils.showSimpleDialog(fragment.requireActivity(), TabActionHandler(fragment, item, showDialog, position))
                }else {
                    DialogUtils.showInfoDialog(fragment.requireActivity())
                }
            } else {
                if (networkType == "wifi"||networkType == "mobileData") {
                    fragment.downloadGeneralVideo(item, showDialog, position)
                } else {
                    DialogUtils.showInfoDialog(fragment.requireActivity())
                }
            }

            // The delay also follows the last item, so three items take at least 2400 ms; an empty
            // list returns at once.
            delay(800L)
        }
    }
}
