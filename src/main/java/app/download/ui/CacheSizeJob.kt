/*
 * Sums the sizes of the activity's internal and external cache folders in the caller's coroutine
 * context. It then hands the total to setFormattedTextTask on the main dispatcher, and does
 * nothing when the fragment is detached or its activity is closing.
 */
package app.download.ui

import app.ui.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeJob (private val owner: SettingsFragment){
    suspend fun run(){
        if (!owner.isAdded) return
        val activity = owner.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val holder = Ref.LongRef()
        holder.element = AppUtils.getFolderSize(activity.cacheDir)
        // externalCacheDir is null when shared storage is unavailable, and is then skipped.
        activity.externalCacheDir?.let { holder.element += AppUtils.getFolderSize(it) }
        withContext(Dispatchers.Main){
            setFormattedTextTask(owner,holder)
        }
    }

}
