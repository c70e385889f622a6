/*
 * Posts video options one at a time. postVideoInfos hands each GeneralVideoInfo to an
 * HdSdOptionsAction of kind 3 on the root view, then suspends for gotUrl.element milliseconds
 * before the next one. gotUrl and errorFlag are shared Ref holders, so a change to gotUrl.element
 * made elsewhere changes the delays that follow. VideoPostCoroutine only stores the arguments and
 * calls postVideoInfos when invoked.
 */
package app.download.ui

import actions.HdSdOptionsAction
import android.view.View
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.MainFragment
import renrano.allvideodownloader.hdvideodownloaderapp.model.GeneralVideoInfo
import kotlinx.coroutines.delay

suspend fun postVideoInfos(
    infos: List<GeneralVideoInfo>,
    rootView: View,
    gotUrl: kotlin.jvm.internal.Ref.LongRef,
    fragment: MainFragment,
    isPrivate: Boolean?,
    title: String?,
    errorFlag: kotlin.jvm.internal.Ref.BooleanRef
) {
    // Posts keep list order; with three infos and 500 ms they are posted near 0, 500 and 1000 ms,
    // and the function returns near 1500 ms; an empty list returns at once.
    for (info in infos) {
        rootView.post(HdSdOptionsAction(fragment, isPrivate, title, info, errorFlag, 3))
        // The delay is read fresh each pass, and a zero or negative value does not pause.
        delay(gotUrl.element.toLong())
    }
}

/**
 * The coroutine block FeedResultLambda kind 1 launches on IO for a pending Facebook download:
 * postVideoInfos with the stored Wi-Fi preference and the connection type.
 */
class VideoPostCoroutine(
    private val infos: List<GeneralVideoInfo>,
    private val rootView: View,
    private val gotUrl: kotlin.jvm.internal.Ref.LongRef,
    private val fragment: MainFragment,
    private val isPrivate: Boolean?,
    private val title: String?,
    private val errorFlag: kotlin.jvm.internal.Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope is not used; the dispatcher that launched the block decides where the delays run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        postVideoInfos(infos, rootView, gotUrl, fragment, isPrivate, title, errorFlag)
}
