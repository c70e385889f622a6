/*
 * A suspend lambda written as an explicit state machine. When invoked with a CoroutineScope and a
 * continuation, it runs FacebookFragment.fetchVideo for the given fragment and url and returns
 * that result. invoke builds a fresh instance through create and starts it with Unit.
 */
package app.download.ui

import app.callbacks2.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as SuspendFunction2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

class DelegatingSuspendCoroutine(
    val fragment: FacebookFragment,
    val url: String,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), SuspendFunction2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on fetchVideo; any other value makes invokeSuspend
     * throw.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        // On resume with label 1, a failure result is rethrown; otherwise the value from
        // fetchVideo is returned as is.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
            return result
        }
        ResultUtils.throwOnFailure(result)
        // Set before the call so that, if fetchVideo suspends, the later resume takes the label 1
        // branch instead of fetching again.
        this.label = 1
        val value = FacebookFragment.fetchVideo(fragment, url, this)
        if (value === suspended) {
            return suspended
        }
        return value
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val delegatingSuspendCoroutine = DelegatingSuspendCoroutine(fragment, url, completion)
        return delegatingSuspendCoroutine
    }

    override fun invoke(value: Any?, value1: Any?): Any? {
        // A new instance per invocation keeps each call's label separate. The casts throw
        // ClassCastException on other argument types.
        val backlogLoader = create(value as CoroutineScope, value1 as Continuation<*>?) as DelegatingSuspendCoroutine
        val unit = backlogLoader.invokeSuspend(Unit)
        return unit
    }
}
