/*
 * Cleans up after a download. The (download, fragment) constructor builds a task that deletes the
 * downloaded file and any leftover temporary audio file. The (fragment, download) constructor
 * builds a task that only cancels the download's notification. The deleting task posts a
 * cancelling task to the fragment's view, so the cancel runs later on the UI thread.
 */
package app.download.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Environment
import com.liulishuo.okdownload.DownloadTask as DownloadItem
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment
import java.io.File

@Suppress("DEPRECATION")
class DownloadCleanupTask : Runnable {
    /**
     * Chooses what run does: 0 cancels the notification and 1 deletes files. Only the constructors
     * set it, and they tell the two cases apart by parameter order.
     */
    private val mode: Int
    private val download: DownloadItem?
    private val fragment: InProgressFragment

    constructor(download: DownloadItem?, fragment: InProgressFragment) {
        this.mode = 1
        this.download = download
        this.fragment = fragment
    }

    constructor(fragment: InProgressFragment, download: DownloadItem?) {
        this.mode = 0
        this.download = download
        this.fragment = fragment
    }

    override fun run() {
        if (mode == 0) {
            val notificationManager: NotificationManager? = if (Build.VERSION.SDK_INT >= 26) {
                fragment.activity?.getSystemService(
                    NotificationManager::class.java
                )
            } else {
                fragment.activity?.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager?
            }
            // The download's tag, cast to Int, is used as the notification id. With no activity
            // attached, the manager is null and no cancel happens.
            notificationManager?.cancel(download?.tag as Int)
        } else {
            val audioPath = download?.file?.absolutePath ?: ""
            val audioFile = File(audioPath)
            if (audioFile.exists()) {
                audioFile.delete()
            }
            // Cancelling is handed to a mode-0 task on the UI thread. If the fragment has no view,
            // nothing is posted and the notification stays.
            fragment.view?.post(DownloadCleanupTask(fragment, download))
            val downloadInfo = download?.info
            val filename = downloadInfo?.filename
            // Facebook and Reddit downloads may leave a temporary .m4a audio file behind
            if (download != null && downloadInfo != null && filename != null && (filename.contains(
                    "Facebook",
                    false
                ) || download.info?.filename?.let {
                    it.contains("Reddit", false)
                } == true)
            ) {
                val tempFilename = download.info!!.filename!!
                // Names containing "temp", "Audio", "_SD" or ".jpg" are skipped, and the match is
                // case-sensitive because ignoreCase is false. For those names no temporary audio
                // file is looked for.
                if (!tempFilename.contains("temp", false)) {
                    val n = download.info!!.filename!!
                    if (!n.contains("Audio", false)) {
                        val n2 = download.info!!.filename!!
                        if (!n2.contains("_SD", false)) {
                            val n3 = download.info!!.filename!!
                            if (!n3.contains(".jpg", false)) {
                                val n4 = download.info!!.filename!!
                                // The folder comes from the saved "downloadLocation" preference,
                                // or a default app folder when that preference is empty. Below SDK
                                // 30 the default is under the external storage root; from SDK 30
                                // on it is under the public Downloads folder.
                                val m4a = if (Build.VERSION.SDK_INT < 30) {
                                    val mainDir = (fragment.preferences.sharedPreferences?.getString(
                                        "downloadLocation",
                                        ""
                                    ) ?: "").let { location ->
                                        if (location.length > 0 && location != "") File(location) else File(
                                            "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}All Video Downloader"
                                        )
                                    }
                                    if (!mainDir.exists()) {
                                        mainDir.mkdirs()
                                    }
                                    // Example: filename "clip.v2.mp4" gives "tempclip.v2.m4a" in
                                    // that folder, because only the text after the last dot is
                                    // dropped. A name without a dot yields "temp.m4a".
                                    File("${mainDir.absolutePath}/temp${n4.substringBeforeLast(".", "")}.m4a")
                                } else {
                                    val mainDir = (fragment.preferences.sharedPreferences?.getString(
                                        "downloadLocation",
                                        ""
                                    ) ?: "").let { location ->
                                        if (location.length > 0 && location != "") File(location) else
                                            File(
                                                Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DOWNLOADS
                                                ),
                                                "All Video Downloader"
                                            )
                                    }
                                    if (!mainDir.exists()) {
                                        mainDir.mkdirs()
                                    }
                                    File("${mainDir.absolutePath}/temp${n4.substringBeforeLast(".", "")}.m4a")
                                }
                                // Deleting only when the file exists makes a missing temp file a
                                // no-op. The result of delete is ignored.
                                if (m4a.exists()) {
                                    m4a.delete()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
