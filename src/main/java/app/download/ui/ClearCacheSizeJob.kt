package app.download.ui

import app.ui.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheSizeJob(var owner: SettingsFragment) {
    suspend fun run() {
        val holder = Ref.LongRef()

        // Sums internal and external cache bytes. requireActivity throws if the fragment is
        // detached.
        holder.element = AppUtils.getFolderSize(owner.requireActivity().cacheDir)
        holder.element += AppUtils.getFolderSize(owner.requireActivity().externalCacheDir!!)
        withContext(Dispatchers.Main){
            progressTextCoroutine(owner,holder)
        }
    }
}
