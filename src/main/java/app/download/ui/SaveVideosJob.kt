/*
 * Applies the save action to each chosen video in order. Batch entries go to showBatchProgressJob
 * in a main-dispatcher coroutine on the fragment's lifecycle scope. Single entries are renamed to
 * their name without its extension, using renameFileWithExtension up to Android 10 (Q) and
 * renameMediaFile above it, and a failed rename shows a toast.
 */
package app.download.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.AppUtils
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveVideosJob(private val videos: ArrayList<VideoDetailsBucket>, private var fragment: VideoSelectionFragment, private val anchorView: View) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the selection screen's save button launches: the checked entries as picked (only
     * video entries are kept) and no completion.
     */
    constructor(videos: ArrayList<*>, fragment: VideoSelectionFragment, anchorView: View, completion: Continuation<*>?) :
        this(ArrayList(videos.filterIsInstance<VideoDetailsBucket>()), fragment, anchorView)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run () {
        for ((index, video) in videos.withIndex()) {
            if(video.batch==true){
                // launch returns at once, so the loop continues without waiting for the batch job.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    showBatchProgressJob(video, fragment, anchorView, index, videos)
                }
            }else {
                val file = File(video.videoPath)
                // Drops only the last extension: "a.b.mp4" gives "a.b", and a name with no dot is
                // kept whole.
                val videoName = video.videoName.substringBeforeLast(".", video.videoName)
                var renamed =false
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
                   renamed = AppUtils.renameFileWithExtension(fragment.requireActivity(),file,videoName,true)
                } else {
                   renamed = AppUtils.renameMediaFile(fragment.requireActivity(),file,videoName)
                }
                if(renamed){
                    // The stored path loses its extension the same way, so "/dir/clip.mp4" becomes
                    // "/dir/clip".
                    fragment.viewModel.updateVideoName(video.id, video.videoPath.substringBeforeLast(".", video.videoPath),true)
                }else{
                    val toast =  Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.something_went_wrong),Toast.LENGTH_SHORT)
                    toast.show()
                }

                // Checked only in the single-entry branch, so a list whose final entry is a batch
                // never reaches mainThreadUpdateTask here.
                if (index==videos.size-1){
                    withContext(Dispatchers.IO) {
                        mainThreadUpdateTask(fragment)
                    }
                }
            }
        }
    }
}
