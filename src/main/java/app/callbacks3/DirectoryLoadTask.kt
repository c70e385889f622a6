package app.callbacks3

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.StoragePaths
import kotlinx.coroutines.CoroutineScope
import norrerio.MultiTypeAdapter
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ChangeDownloadLocationActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.Directory
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Loads the folders inside the current path of the trail (StoragePaths) off the main thread, then
 * shows them in the screen's list (MultiTypeAdapter type 1, whose taps go to the screen). Hidden
 * folders are left out; the rest are sorted by name, ignoring case.
 */
class DirectoryLoadTask(
    private val activity: ChangeDownloadLocationActivity,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val current: File = StoragePaths.getCurrentPath()
        val folders = ArrayList<Directory>()
        current.listFiles()
            ?.filter { it.isDirectory && !it.isHidden }
            ?.sortedBy { it.name.lowercase() }
            ?.forEach { folders.add(Directory(it.absolutePath, it.absolutePath, it.name)) }
        Handler(Looper.getMainLooper()).post {
            val list = activity.binding?.videoListRV as RecyclerView? ?: return@post
            val adapter = MultiTypeAdapter(activity as Function1<*, *>)
            adapter.items = folders
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = adapter
        }
        return Unit
    }
}
