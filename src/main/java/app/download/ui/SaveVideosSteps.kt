package app.download.ui

import android.view.View
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket

/**
 * The two steps SaveVideosJob hands work to. Both jobs finish without suspending, so they run
 * straight away on the caller's thread.
 */

// Follows the batch of a batch entry (ShowBatchProgressJob).
fun showBatchProgressJob(
    video: VideoDetailsBucket,
    fragment: VideoSelectionFragment,
    anchorView: View,
    position: Int,
    videos: ArrayList<VideoDetailsBucket>
) {
    ShowBatchProgressJob(video, fragment, anchorView, position, videos, null).invoke(null, null)
}

// Posts the fragment's UI refresh to the main thread (MainThreadUpdateTask).
fun mainThreadUpdateTask(fragment: VideoSelectionFragment) {
    MainThreadUpdateTask(fragment, null).invoke(null, null)
}
