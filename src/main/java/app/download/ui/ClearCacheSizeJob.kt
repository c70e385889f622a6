/*
 * Recomputes the combined size of the internal and external cache folders and passes it to
 * progressTextCoroutine on the main dispatcher.
 */
package app.download.ui

import app.ui.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheSizeJob(var owner: SettingsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // SettingsCallbackHandler launches it on IO as a coroutine block, with a null completion.
    constructor(owner: SettingsFragment, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val holder = Ref.LongRef()

        // Unlike CacheSizeJob, this has no attachment guard: requireActivity throws
        // IllegalStateException if the fragment has lost its activity.
        holder.element = AppUtils.getFolderSize(owner.requireActivity().cacheDir)
        owner.requireActivity().externalCacheDir?.let { holder.element += AppUtils.getFolderSize(it) }
        withContext(Dispatchers.Main){
            progressTextCoroutine(owner,holder)
        }
    }
}
