package app.bio.viewmodel

import androidx.activity.ComponentActivity
import app.download.tasks.DownloadViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Lazy initializer of the bio screens' DownloadViewModel, resolved through Koin in the screen's
 * view model store. kind 17: target is ActivityBio, kind 18: ActivityBioSubCategory; both resolve
 * it the same way.
 */
class BioViewModelLambda(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = (target as ComponentActivity).getViewModel<DownloadViewModel>()
}
