package app.download.ui

import actions.HdSdOptionsAction
import android.view.View
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.delay

/**
 * Posts one HdSdOptionsAction per info, waiting gotUrl.x milliseconds after each. An empty list
 * posts nothing.
 */
suspend fun postVideoInfos(
    infos: List<GeneralVideoInfo>,
    rootView: View,
    gotUrl: kotlin.jvm.internal.Ref.LongRef,
    fragment: MainFragment,
    isPrivate: Boolean?,
    title: String?,
    errorFlag: kotlin.jvm.internal.Ref.BooleanRef
) {
    for (info in infos) {
        rootView.post(HdSdOptionsAction(fragment, isPrivate, title, info, errorFlag, 3))
        delay(gotUrl.element.toLong())
    }
}
