/*
 * Builds a mini-kind thumbnail from a video file on the calling coroutine's dispatcher, then
 * switches to the main thread to set it on the holder's thumbnail view.
 */
package app.adapter2

import android.media.ThumbnailUtils
import android.provider.MediaStore
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MediaActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a video thumbnail
 */
internal suspend fun ShowMediaAdapter.loadVideoThumbnail(
    file: File,
    activity: MediaActivity,
    info: ThumbnailHolder
) {
    val videoPath = file.absolutePath

    val bitmap = ThumbnailUtils.createVideoThumbnail(
        videoPath,
        MediaStore.Images.Thumbnails.MINI_KIND
    )

    // Update UI on main thread
    withContext(Dispatchers.Main) {
        // Skips the update when the activity is finishing, when no bitmap came back, or when it
        // was recycled, leaving the current image.
        if (!activity.isFinishing) {
            if (bitmap != null && !bitmap.isRecycled) {
                info.binding.thumbnail.setImageBitmap(bitmap)
            }
        }
    }
}
