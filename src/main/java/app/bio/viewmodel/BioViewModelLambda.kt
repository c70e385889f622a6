package app.bio.viewmodel

import app.download.tasks.DownloadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBio
import renrano.allvideodownloader.hdvideodownloaderapp.bio.activity.ActivityBioSubCategory

/**
 * Lazy initializer of the bio screens' DownloadViewModel, resolved through Koin in the screen's
 * view model store. kind 17: target is ActivityBio, kind 18: ActivityBioSubCategory.
 */
class BioViewModelLambda(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        17 -> {
            val activity = target as ActivityBio
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
        else -> {
            val activity = target as ActivityBioSubCategory
            resolveViewModel(
                DownloadViewModel::class,
                activity.viewModelStore,
                null, activity.defaultViewModelCreationExtras,
                null,
                activity.getKoinScope(),
                null,
            )
        }
    }
}
