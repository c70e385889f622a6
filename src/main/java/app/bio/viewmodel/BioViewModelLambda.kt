package app.bio.viewmodel

import androidx.activity.ComponentActivity
import app.download.tasks.DownloadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Lazy initializer of the bio screens' DownloadViewModel, resolved through Koin in the screen's
 * view model store. kind 17: target is ActivityBio, kind 18: ActivityBioSubCategory; both resolve
 * it the same way.
 */
class BioViewModelLambda(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        val activity = target as ComponentActivity
        return resolveViewModel(
            DownloadViewModel::class,
            activity.viewModelStore,
            null, activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null,
        )
    }
}
