/*
 * Runs a foreground service that starts downloads from intents and lets them be cancelled.
 * onStartCommand reads the URL, folder, title and notification id from the intent extras, then
 * branches on the action. The download actions pick a file extension from the title and URL and
 * call startDownload. The cancel actions stop a task, delete its file and update the repository.
 * startDownload enqueues a task tagged with the current notifyId, builds a custom notification,
 * moves the service to the foreground and gives the shared DownloadNotificationManager listener
 * the notification objects it uses. The companion holds state other classes read: the handler,
 * notification ids, the download count and name lists.
 */
package renrano.allvideodownloader.hdvideodownloaderapp.services

import androidx.core.app.ServiceCompat as ActivityAction2
import androidx.core.app.ServiceCompat as DelayedViewAction
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

import app.dao.StatusRepository

import app.ui.action.ActionHandler

import com.liulishuo.okdownload.DownloadTask as DownloadItem

import worker.WorkerPool

import app.fentadex.AppUtils

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.RemoteViews

import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems

import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

import app.notification.DownloadNotificationManager

import org.koin.java.KoinJavaComponent.get

class AdvanceDownloaderService : Service() {
    /**
     * Assigned only in startDownload; each new download replaces the builder in this field and in
     * the progress listener.
     */
    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var notificationManager: NotificationManager
    @JvmField val logTag = "AdvanceDownloaderServic__"
    private lateinit var remoteViews: RemoteViews
    private var videoTitle: String = ""

    /**
     * Every download started here is appended; the cancel branch looks items up by id, and the
     * size feeds itemCount.
     */
    @JvmField var downloads: ArrayList<VideoDownloadItems>? = ArrayList<VideoDownloadItems>()
    private val downloadRepository: StatusRepository = get(StatusRepository::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One listener instance is passed to every enqueued task, so its notification fields hold
     * whatever the latest startDownload assigned.
     */
    private val progressListener = DownloadNotificationManager()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        actionHandler = null
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = AppUtils.createForegroundChannel()
            notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }else{
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        // Publishes a handler built around this service through the companion, where the cancel
        // branch and onVideoDownloadComplete reach it.
        actionHandler = ActionHandler(this, 0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val videoUrl = intent?.getStringExtra("service_video_url")
        val filePath = intent?.getStringExtra("download_file_path")
        val title = intent?.getStringExtra("download_file_title")

        videoTitle = title ?: ""
        // Falls back to 1 when the intent or the extra is missing; the value goes into the shared
        // companion field that startDownload reads to tag the task.
        notifyId = intent?.getIntExtra("download_file_notify_id", 1) ?: 1

        intent?.getBooleanExtra("IS_BATCH", false)
        intent?.getIntExtra("BATCH_ID", -1)

        // A null intent, as in a sticky restart, falls to the else branch, where a null URL or
        // path means no download is started.
        when (intent?.action) {
            "Image" -> {
                if (videoUrl != null && filePath != null) {
                    startDownload(videoUrl, filePath, "$title.jpg")
                }
            }

            "FIND_MY_LIST" -> {
                // With nothing tracked, the service stops itself; otherwise the whole list is
                // handed to the worker pool.
                if (downloads.isNullOrEmpty()) {
                    stopSelf()
                } else {
                    downloads?.let { WorkerPool.getInstance().submit(it) }
                }
            }

            "Popular_CANCEL" -> {
                // A missing or non-numeric id yields null, so the branch does nothing; otherwise
                // the id is matched against each tracked item's id.
                intent?.getStringExtra("id")?.toIntOrNull()?.let { videoId ->
                    downloads?.find { it.id == videoId }?.let { item ->
                        item.task?.cancel()
                        if (item.task?.file != null) {
                            if (item.task?.file?.absolutePath != null) {
                                File(item.task?.file?.absolutePath ?: "").takeIf { it.exists() }?.delete()
                            }
                        }
                        actionHandler?.invoke(videoId)
                        notificationManager.cancel(videoId)
                        // Strips the extension, so "clip.mp4" becomes "clip"; a name with no dot
                        // is kept whole, and a missing task or name gives an empty string.
                        val file = item.task?.filename?.substringBeforeLast(".") ?: ""
                        downloadRepository.renameVideo(videoId, file)
                        downloadRepository.updateVideoInfo(0, file, "Completed", item.task?.file?.absolutePath ?: "")
                        fileNames.remove(file)
                        // The downloaded list is told again that it changed, so its observers re-read it.
                        downloadRepository.downloadedLive.postValue(downloadRepository.downloadedLive.value)
                    }
                }
            }

            "NOTIFICATION_CANCEL" -> {
                intent?.getStringExtra("id")?.toInt()?.let { videoId ->
                    notificationManager.cancel(videoId)
                }
                if (downloads.isNullOrEmpty()) {
                    stopSelf()
                    mainHandler.removeCallbacksAndMessages(null)
                }
            }

            else -> {
                // The check is case-sensitive, and a title already containing ".m4a" is used as
                // the file name with nothing appended.
                if (title != null && title.contains(".m4a", false)) {
                    if (videoUrl != null && filePath != null) {
                        startDownload(videoUrl, filePath, title)
                    }
                } else {
                    // Creating a list of prefixes to check
                    val platformPrefixes = listOf("Facebook-", "Reddit-", "Vimeo-", "Tiktok-")
                    // Using firstOrNull to find the first matching prefix
                    val matchingPrefix = platformPrefixes.firstOrNull {
                        title?.startsWith(it, ignoreCase = false) == true
                    }

                    when {
                        // A title that starts with a listed prefix and contains "_Audio" but not
                        // ".m4a" gets ".mp3", so "<prefix>clip_Audio" is saved as
                        // "<prefix>clip_Audio.mp3".
                        matchingPrefix != null && title != null && title.contains("_Audio", false) && !title.contains(".m4a", false) -> {
                            if (videoUrl != null && filePath != null) {
                                startDownload(videoUrl, filePath, "$title.mp3")
                            }
                        }
                        else -> {
                            // Every remaining branch appends ".mp4", so the URL and prefix tests
                            // only decide which branch runs, not the name; a null title becomes
                            // "null.mp4".
                            when {
                                videoUrl?.startsWith("https://ssscdn", false) == true -> {
                                    if (videoUrl != null && filePath != null) {
                                        startDownload(videoUrl, filePath, "$title.mp4")
                                    }
                                }
                                videoUrl?.startsWith("https://dms.licdn", false) == true -> {
                                    if (videoUrl != null && filePath != null) {
                                        startDownload(videoUrl, filePath, "$title.mp4")
                                    }
                                }
                                title?.startsWith("Facebook-", false) == true -> {
                                    if (videoUrl != null && filePath != null) {
                                        startDownload(videoUrl, filePath, "$title.mp4")
                                    }
                                }
                                else -> {
                                    // Handle other cases for platform-specific downloads
                                    if (videoUrl != null && filePath != null) {
                                        startDownload(videoUrl, filePath, "$title.mp4")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after every action, the cancel actions included, so notifyIds can hold the same id
        // more than once.
        notifyIds.add(notifyId)
        itemCount = downloads?.size ?: 0
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent.
        return START_STICKY
    }


    /**
     * Queues videoUrl for download into the folder filePath under fileNameWithExtension, shows the
     * foreground notification, hands the notification objects to the listener and records the item
     * in the download list.
     */
    private fun startDownload(videoUrl: String, filePath: String, fileNameWithExtension: String) {
        val task = DownloadItem.Builder(videoUrl, Uri.fromFile(File(filePath))).setFilename(fileNameWithExtension).build()
        // The tag is cast back to Int when the VideoDownloadItems entry is built below, so it has
        // to be an Int, set before that point.
        task.tag = notifyId
        task.enqueue(progressListener)


        // Notification channels exist only from O, so the channel id matters only there; older
        // versions get an empty id.
        notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationBuilder(this, "AllVideoHdVideoDownloaderApp")
        } else {
            NotificationBuilder(this, "")
        }

        // This gives a 12-hour time with a marker, e.g. "02:05 PM" in an English locale.
        val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())

        // Initialize notification layout
        val packageName = packageName
        remoteViews = RemoteViews(packageName, 2131558600)

        // Make the notification views visible
        val allNotificationViews = Arrays.asList(
            2131362185,
            2131362875,
            2131362876,
            2131362877,
            2131362878,
            2131362769
        )

        allNotificationViews.forEach { remoteViews.setViewVisibility(it, View.VISIBLE) }

        // Update remoteViews UI
        remoteViews.setTextViewText(2131362770, " - $time")
        remoteViews.setTextViewText(2131362119, videoTitle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setViewVisibility(2131362771, View.GONE)
        }


        // Build and configure notification
        notificationBuilder.setSmallIcon(2131231132)
        notificationBuilder.apply {
            setCustomContentView(remoteViews)
            setCustomBigContentView(remoteViews)
            setShowWhen(true)
            setWhen(0)
            setPriority(Notification.PRIORITY_DEFAULT)
            build().flags = Notification.FLAG_FOREGROUND_SERVICE
        }


        // Use appropriate startForeground method based on API level
        val notification = notificationBuilder.build().apply { flags = flags or Notification.FLAG_FOREGROUND_SERVICE }
        val foregroundServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        } else 0

        // Every branch uses notification id 1, so each new download replaces the same foreground
        // notification; notifyId serves here only as the task tag.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> DelayedViewAction.startForeground(this, 1, notification, foregroundServiceType)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ActivityAction2.startForeground(this, 1, notification, foregroundServiceType)
            else -> startForeground(1, notification)
        }

        // Overwrites whatever an earlier download gave the shared listener with this download's
        // builder, views and service.
        progressListener.notificationBuilder = notificationBuilder
        progressListener.notificationManager = notificationManager
        progressListener.notificationViews = remoteViews
        progressListener.service = this

        // Download enqueue and information setup
        val videoDownloadItems = VideoDownloadItems(
            task,
            task.tag as Int,
            0L,
            0L,
            "MP4_TYPE_URL",
            "Connecting...",
            null,
            null
        )

        // Add to download list and update item count
        downloads?.add(videoDownloadItems)
        // Updated here as well as at the end of onStartCommand, so the count already includes this
        // download before the command returns.
        itemCount = downloads?.size ?: 0
    }

    /**
     * Static state that outlives any single service instance, so its lists keep their entries
     * across service restarts within the same process.
     */
    companion object {
        @JvmField
        var actionHandler: ActionHandler? = null
        @JvmField
        var notifyId = 1
        @JvmField
        val notifyIds = ArrayList<Int>()
        @JvmField
        var itemCount = 0
        // The download count under the names the fragments read.
        val activeCount get() = itemCount
        val activeTaskCount get() = itemCount
        val pendingDownloads = ArrayList<Any>()
        val fileNames = ArrayList<String>()
        // Notification ids whose "Completed" state was already handled by DownloadNotificationManager.
        val completedIds = HashSet<Int>()
        // Called with a finished download's notification id to drop it from the service's list.
        val onVideoDownloadComplete: ActionHandler? get() = actionHandler
    }
}
