package app.adapter2

import android.os.Build
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and displays the file creation date and size
 */
internal suspend fun ShowMediaAdapter.loadFileDate(file: File, info: ThumbnailHolder) {
    // Load file attributes
    val fileInfo = try {
        // Files and creationTime need API 26. Older devices get null, and the view is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attr = Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
            val creationTime = attr.creationTime().toMillis()

            // Format the date
            val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
            val date = dateFormat.format(Date(creationTime))

            val fileSize = file.length()
            Pair(fileSize, date)
        } else {
            null
        }
    } catch (e: Exception) {
        // Any failure reading attributes is logged and treated like missing info, so the text is
        // not updated.
        e.printStackTrace()
        null
    }

    // Update UI on main thread if we have file info
    fileInfo?.let { (size, date) ->
        // Format file size
        val formattedSize = AppUtils.formatFileSize(size)

        // Only the text assignment runs on Main; the attribute read and size formatting stay on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            // Create and show formatted text
            info.binding.fileDetails.text = "$date - $formattedSize"
        }
    }
}
