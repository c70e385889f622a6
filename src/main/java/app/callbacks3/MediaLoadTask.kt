package app.callbacks3

import android.os.Build
import app.ui.AppUtils
import app.ui.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Collects the pictures and videos below the download folder (the "downloadLocation" preference,
 * or the default folder: under Downloads from API 30, at the storage root before) off the main
 * thread, newest first, and hands them to the list on the main thread (MediaListUpdater).
 */
class MediaLoadTask(
    private val activity: MediaActivity,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val location = PreferenceHelper(activity).prefs?.getString("downloadLocation", "") ?: ""
        val folder: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppUtils.getDownloadFolder(location)
        } else {
            AppUtils.getAppFolder(location)
        }
        val files = ArrayList<File>()
        MediaActivity.collectMediaFiles(folder, files)
        files.sortByDescending { it.lastModified() }
        scope.launch(Dispatchers.Main, block = MediaListUpdater(files, activity, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
