/*
 * Turns download-engine callbacks into on-screen notifications, event-bus posts, download-history
 * rows and saved progress. The engine first calls downloadFromBeginning or downloadFromBreakpoint,
 * which registers a progress model in downloadController. Each fetchProgress call then adds bytes
 * to that model, feeds its speed calculators and calls updateNotification. taskEnd takes the model
 * out again and passes the end cause to onTaskStatusChanged, which renames and media-scans
 * finished files and schedules follow-up runnables. notificationManager, service and
 * notificationBuilder are set from outside, and notificationViews is replaced by each
 * updateNotification call before updateProgressViews and updateNotificationState draw into it.
 */
package app.notification

import app.player.controls.DelayedRunnable
import app.dao.StatusRepository
import app.ui.AppUtils
import app.ui.PreferenceHelper
import app.callbacks3.ImageLoader
import app.tasks.FileScanTask
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.MainActivity
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDownloadItems
import renrano.allvideodownloader.hdvideodownloaderapp.services.AdvanceDownloaderService
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import androidx.core.app.NotificationCompat.Builder as u_2

/**
 * A compile-time alias, so code that names DownloadManager gets this exact class, with the same
 * instances and the same members.
 */
typealias DownloadManager = DownloadNotificationManager

/**
 * The empty overrides below only satisfy DownloadListener. The work happens in the breakpoint
 * callbacks, fetchProgress and taskEnd, plus the notification helpers they call.
 */
class DownloadNotificationManager : DownloadListener {
    /**
     * Holds one progress model per task. downloadFromBeginning and downloadFromBreakpoint add a
     * model, fetchProgress and fetchEnd look it up, and taskEnd takes it out while holding this
     * object as its lock.
     */
    val downloadController = TaskProgressModels()

    init {
        // Wire the speed-tracking assist so that its callbacks land back on this listener
        // Both H and the assist's y point at this object, so z finds an owner whether or not the
        // assist is attached.
    }

    /**
     * Assigned from outside this class. While it is null, every notify and cancel call made
     * through it with ?. does nothing.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Replaced with a new layout on each non-.m4a updateNotification call. updateProgressViews and
     * updateNotificationState therefore always draw into the layout that updateNotification
     * created last.
     */
    var notificationViews: RemoteViews? = null
    /**
     * Used as the Context for intents, pending intents, system services and FileProvider. Several
     * paths unwrap it with !! or a non-null cast, so those paths throw while it is unset.
     */
    var service: AdvanceDownloaderService? = null
    /**
     * Reused for every progress notification. Each rebuild swaps in the latest notificationViews
     * before build() is called.
     */
    var notificationBuilder: u_2? = null

    /**
     * Runs the VideoCompleteTask posted 3000 ms after a task completes.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each progress callback queues a FileScanTask on this handler 9000 ms later. The only removal
     * on this handler in this class is of stopRunnable.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    val stopRunnable = DelayedRunnable(0)
    /**
     * Only showCompletedNotification uses this handler and pendingRunnable. It removes the old
     * runnable before storing a new one, so this handler holds at most one delayed cancel at a
     * time.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable = DelayedRunnable(0)
    /**
     * Resolved from Koin when the object is constructed, so Koin must already be started by then.
     * preferences, on the next line, waits until its first use.
     */
    val historyRepository: StatusRepository = GlobalContext.get().get()
    val preferences: PreferenceHelper by lazy { GlobalContext.get().get<PreferenceHelper>() }
    /** The names BackgroundTaskRunnable reads the preferences and the history repository by. */
    fun preferenceStore(): PreferenceHelper = preferences
    /**
     * Returns the same instance as historyRepository. It is a second name for it, not a separate
     * repository.
     */
    val repository: StatusRepository get() = historyRepository

    /**
     * Called once when a task stops for any reason. It takes the task's model out of the
     * controller under the controller lock and then reports the cause along with a speed
     * calculator.
     */
    override fun taskEnd(task: DownloadTask, finalState: EndCause, error: Exception?) {
        synchronized(downloadController) {
            // removeOrCreate is given the task's current info, so a task that never registered a
            // model still gets one to read from here.
            val model = downloadController.removeOrCreate(task, task.info)
            // speedAssist is simply this, so it is never null and the branch below always runs.
            val speedAssist: DownloadNotificationManager? = this
            if (speedAssist != null) {
                // The model's own calculator is passed on when it exists; the synchronized block
                // only reads the clock. Otherwise a new SpeedCalculator is used, which has no
                // bytes recorded yet.
                var taskSpeed: SpeedCalculator? = model.taskSpeed
                if (taskSpeed != null) {
                    synchronized(taskSpeed) {
                        SystemClock.uptimeMillis()
                    }
                } else {
                    taskSpeed = SpeedCalculator()
                }
                val owner = speedAssist
                owner?.onTaskStatusChanged(task, finalState, taskSpeed)
            }
        }
    }

    /**
     * Rebuilds and reposts notification id from the current notificationViews. "Paused" shows a
     * paused message, hides size and speed, and makes the notification dismissible. Any other
     * status shows speed and keeps it ongoing.
     */
    fun updateNotificationState(id: Int, status: String?) {
        val intentInside = Intent(service, MainActivity::class.java)
        intentInside.putExtra("percentage", "66")
        // The request code comes from the current time truncated to Int, so calls made at
        // different moments get separate PendingIntents rather than sharing one. FLAG_IMMUTABLE is
        // passed from API 31 on, where a mutability flag is required.
        val pendingIntent = PendingIntent.getActivity(
            service,
            System.currentTimeMillis().toInt(),
            intentInside,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        )
        if (status == "Paused") {
            notificationViews?.setTextViewText(R.id.remaining_time, "Downloading Paused...")
            notificationViews?.setViewVisibility(R.id.video_size, View.GONE)
            notificationViews?.setViewVisibility(R.id.tv_speed, View.GONE)
            notificationViews?.setTextViewText(R.id.status, status)
            notificationViews?.setViewVisibility(R.id.completed_layout, View.GONE)
            notificationBuilder?.apply {
                setCustomContentView(notificationViews)
                setCustomBigContentView(notificationViews)
                setSmallIcon(R.drawable.ic_download_icon)
                setWhen(0L)
                setPriority(Notification.PRIORITY_MIN)
                setShowWhen(true)
                setOngoing(false)
                setContentIntent(pendingIntent)
            }
        } else {
            // Any status other than exactly "Paused", including null, is drawn as an active
            // download.
            notificationViews?.setTextViewText(R.id.remaining_time, "Video is Downloading...")
            notificationViews?.setViewVisibility(R.id.status, View.VISIBLE)
            notificationViews?.setViewVisibility(R.id.tv_info, View.GONE)
            notificationViews?.setViewVisibility(R.id.tv_speed, View.VISIBLE)
            notificationViews?.setViewVisibility(R.id.completed_layout, View.GONE)
            notificationBuilder?.apply {
                setCustomContentView(notificationViews)
                setCustomBigContentView(notificationViews)
                setSmallIcon(R.drawable.ic_download_icon)
                setWhen(0L)
                setPriority(Notification.PRIORITY_MIN)
                setShowWhen(true)
                setOngoing(true)
                setContentIntent(pendingIntent)
            }
        }
        val notification = notificationBuilder?.build()
        notificationManager?.notify(id, notification)
    }

    /**
     * Appends fileName directly to the directory path with no separator, so callers pass names
     * that start with "/". For example, "/Images/a.jpg" resolves to <dir>/Images/a.jpg.
     */
    fun getDownloadFile(fileName: String): File {
        val file: File
        val path: String

        val sb = StringBuilder()
        // Below API 30 the default directory sits under the external storage root; from API 30 on
        // it sits under the public Downloads directory. In both cases a saved downloadLocation
        // preference overrides the default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            path = preferences.prefs?.getString("downloadLocation", "") ?: "null"
            file = if (path.isEmpty() || path == "") {
                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "All Video Downloader")
            } else {
                File(path)
            }

            // mkdirs creates only the directory chain. The returned file itself is never created
            // here.
            if (!file.exists()) {
                file.mkdirs()
            }
            sb.append(file.absolutePath)
            sb.append(fileName)

            return File(sb.toString())
        } else {
            path = preferences.prefs?.getString("downloadLocation", "") ?: "null"
            file = if (path.isEmpty() || path == "") {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "All Video Downloader"
                )
            } else {
                File(path)
            }

            if (!file.exists()) {
                file.mkdirs()
            }
            sb.append(file.absolutePath)
            sb.append(fileName)

            return File(sb.toString())
        }
    }

    /**
     * The connection callbacks carry no work here, so the headers and response codes they receive
     * are dropped.
     */
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: MutableMap<String, MutableList<String>>) {
    }

    /**
     * A fresh download registers its progress model from the new breakpoint info, so fetchProgress
     * can find it by task.
     */
    override fun downloadFromBeginning(task: DownloadTask, progressInfo: BreakpointInfo, cause: ResumeFailedCause) {
        downloadController.addAndGetModel(task, progressInfo)
    }

    /**
     * Posts a separate "Download Completed" notification under the fixed id 55555 in the "Syncing"
     * channel, then schedules a NotificationCancelTask 6000 ms later.
     */
    fun showCompletedNotification(
        id: Int,
        str: String,
        thumbnail: Bitmap?,
        downloadFile: File,
    ) {
        // Drops any cancel still waiting from an earlier completion, so only the newest
        // NotificationCancelTask stays queued.
        handler.removeCallbacks(pendingRunnable)
        // "notification" is the notification service name. service must be set: on null the cast
        // fails, and service!! below would throw too.
        val manager = service?.getSystemService("notification") as NotificationManager
        val builder: u_2
        val NOTIFICATION_CHANNEL_ID = "Syncing"
        // From API 26 a notification needs a channel id. Older versions ignore the id, so an empty
        // one is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = u_2(service!!, NOTIFICATION_CHANNEL_ID)
        } else {
            builder = u_2(service!!, "")
        }
        builder.setSmallIcon(R.drawable.ic_download_icon)
        builder.setColor(Color.parseColor("#FBB308"))
        builder.setContentTitle("Download Completed")
        val notificationLayout1 =
            RemoteViews(service?.packageName, R.layout.custom_notification_complete)
        // "hh" is the 12-hour clock, so at five past two in the afternoon this reads "02:05 PM".
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val formattedTime = simpleDateFormat.format(Date())
        val androidVersion = Build.VERSION.SDK_INT
        // From API 31 the complete_timer view is hidden, but the formatted time is still written
        // into complete_time.
        if (androidVersion >= 31) {
            notificationLayout1.setViewVisibility(R.id.complete_timer, View.GONE)
        }
        notificationLayout1.setTextViewText(R.id.complete_time, " - $formattedTime")
        notificationLayout1.setTextViewText(R.id.complete_status, "Download Completed")
        // Shows the name without its last extension, with the first letter capitalised. For
        // example, "clip.final.mp4" becomes "Clip.final".
        notificationLayout1.setTextViewText(R.id.complete_file_name,
            capitalize(str.substringBeforeLast(".")))
        if (str.endsWith(".jpg")) {
            notificationLayout1.setViewVisibility(R.id.playBtn, View.GONE)
        } else {
            notificationLayout1.setViewVisibility(R.id.playBtn, View.GONE)
        }
        // A missing thumbnail falls back to the placeholder drawable, which is the case for the
        // Audio path in updateNotification.
        if (thumbnail == null) {
            notificationLayout1.setImageViewResource(R.id.tv_icon, R.drawable.ic_video_placeholder)
        } else {
            notificationLayout1.setImageViewBitmap(R.id.tv_icon, thumbnail)
        }

        // The player intent carries the absolute file path, the id as a string, and the show_share
        // flag.
        val videoPlayingIntent = Intent(service,
            PlayerActivity::class.java)
        videoPlayingIntent.putExtra("url", downloadFile.absolutePath)
        videoPlayingIntent.putExtra("id", id.toString())
        videoPlayingIntent.putExtra("show_share", true)
        val videoPlayingPendingIntent = PendingIntent.getActivity(service,
            System.currentTimeMillis().toInt(),
            videoPlayingIntent,
            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)

        notificationLayout1.setOnClickPendingIntent(R.id.playBtn, videoPlayingPendingIntent)
        val mainActivityIntent = Intent(service,
            MainActivity::class.java)
        mainActivityIntent.putExtra("percentage", "100")
        val mainActivityPendingIntent = PendingIntent.getActivity(service,
            System.currentTimeMillis().toInt(),
            mainActivityIntent,
            if (androidVersion < 31) 0 else PendingIntent.FLAG_IMMUTABLE)
        builder.setCustomContentView(notificationLayout1)
        builder.setCustomBigContentView(notificationLayout1)
        // Tapping a .jpg completion opens the file through PlayerActivity. Every other name opens
        // MainActivity instead.
        builder.setContentIntent(if (str.endsWith(".jpg")) {
            videoPlayingPendingIntent
        } else {
            mainActivityPendingIntent
        })
        builder.setPriority(Notification.PRIORITY_MIN)
        // Creating a channel that already exists does not replace it, so calling this on every
        // completion is harmless to existing channel settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }
        builder.setContentText("Downloading Completed")
        builder.setSmallIcon(R.drawable.ic_check_icon)
        val notification = builder.build()
        // Every completion reuses id 55555, so a newer completion notification replaces the one
        // before it.
        manager.notify(55555, notification)

        pendingRunnable = NotificationCancelTask(manager, 1)
        handler.postDelayed(pendingRunnable, 6000L)
    }

    /**
     * Draws one slice of progress into notificationViews without posting it;
     * updateNotificationState posts it later. It always shows the ll layout and hides main_layout.
     */
    fun updateProgressViews(
        partIndex: Int,
        speed: String?,
        downloaded: Long,
        total: Long,
        partProgress: Long,
        partMax: Long,
    ) {
        notificationViews?.setViewVisibility(R.id.ll, View.VISIBLE)
        notificationViews?.setViewVisibility(R.id.main_layout, View.GONE)

        // partIndex 0 to 3 picks one of four bars. For example, index 2 with partMax 250 and
        // partProgress 100 fills progressbar3 to 40%. Index 6 updates the speed and size texts,
        // and any other index changes only visibility.
        when (partIndex) {
            0 -> {
                notificationViews?.setProgressBar(R.id.progressbar1, partMax.toInt(), partProgress.toInt(), false)
            }
            1 -> {
                notificationViews?.setProgressBar(R.id.progressbar2, partMax.toInt(), partProgress.toInt(), false)
            }
            2 -> {
                notificationViews?.setProgressBar(R.id.progressbar3, partMax.toInt(), partProgress.toInt(), false)
            }
            3 -> {
                notificationViews?.setProgressBar(R.id.progressbar4, partMax.toInt(), partProgress.toInt(), false)
            }
            6 -> {
                notificationViews?.setTextViewText(R.id.tv_speed, speed)
                notificationViews?.setTextViewText(R.id.video_size, AppUtils.formatFileSize(downloaded) + "/")
                notificationViews?.setTextViewText(R.id.status, AppUtils.formatFileSize(total))
            }
        }
        // Runs for every partIndex, so the size text reappears even if a paused update hid it.
        notificationViews?.setViewVisibility(R.id.video_size, View.VISIBLE)

        notificationViews?.setViewVisibility(R.id.completed_layout, View.GONE)
    }

    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaders: MutableMap<String, MutableList<String>>) {
    }

    // Records the end state as tag 0 on the task, creating the tag map on first use
    fun onTaskStatusChanged(
        task: DownloadTask,
        reason: EndCause,
        control: SpeedCalculator,
    ) {
        // Except for ERROR, each cause below writes its name to tag 0. The final unconditional
        // addTag means a leftover "RUNNING" from fetchProgress is always overwritten.
        when (reason) {
            EndCause.CANCELED -> {
                synchronized(task) {
                    if (task.getTag(0) == null) {
                        synchronized(task) {
                            if (task.getTag(0) == null) {
                                task.addTag(0, "CANCELED")
                            }
                        }
                    }
                    task.addTag(0, "CANCELED")
                }
                // The notification id is kept in task.tag, which must be an Int; any other tag
                // makes this cast throw.
                val notId = task.tag as Int
                notificationManager?.cancel(notId)
                // The cancelled notification is removed at once, and ConnectivityCheckTask follows
                // 500 ms later on the main thread.
                val runnable = ConnectivityCheckTask(this, task, control)
                Handler(Looper.getMainLooper()).postDelayed(runnable, 500L)
            }

            EndCause.ERROR -> {
                // ERROR writes no tag and passes the task and this in the opposite order from the
                // CANCELED branch.
                val runnable = ConnectivityCheckTask(task, this, control)
                Handler(Looper.getMainLooper()).postDelayed(runnable, 500L)
            }

            EndCause.SAME_TASK_BUSY -> {
                synchronized(task) {
                    if (task.getTag(0) == null) {
                        synchronized(task) {
                            if (task.getTag(0) == null) {
                                task.addTag(0, "SAME_TASK_BUSY")
                            }
                        }
                    }
                    task.addTag(0, "SAME_TASK_BUSY")
                }
                // The message matches neither the "Connection error!" nor the "Paused" prefix in
                // handleTaskError. It therefore takes the general path there: event-bus post,
                // history update, then DownloadCompletionCoroutine.
                handleTaskError(task, "In process", control.speed())
            }

            EndCause.FILE_BUSY -> {
                synchronized(task) {
                    if (task.getTag(0) == null) {
                        synchronized(task) {
                            if (task.getTag(0) == null) {
                                task.addTag(0, "FILE_BUSY")
                            }
                        }
                    }
                    task.addTag(0, "FILE_BUSY")
                }
                // Takes the same general handleTaskError path, with "Error! retry again" recorded
                // as the status.
                handleTaskError(task, "Error! retry again", control.speed())
            }

            EndCause.PRE_ALLOCATE_FAILED -> {
                synchronized(task) {
                    if (task.getTag(0) == null) {
                        synchronized(task) {
                            if (task.getTag(0) == null) {
                                task.addTag(0, "PRE_ALLOCATE_FAILED")
                            }
                        }
                    }
                    task.addTag(0, "PRE_ALLOCATE_FAILED")
                }
                // Takes the same general path, recording "Device Storage full!" as the status in
                // history and in the event.
                handleTaskError(task, "Device Storage full!", control.speed())
            }

            EndCause.COMPLETED -> {
                synchronized(task) {
                    if (task.getTag(0) == null) {
                        synchronized(task) {
                            if (task.getTag(0) == null) {
                                task.addTag(0, "COMPLETED")
                            }
                        }
                    }
                    task.addTag(0, "COMPLETED")
                }

                // These checks use contains, not the file extension. A name containing .m4a but
                // neither .jpg nor .mp3 is not renamed or scanned and only gets the delayed task at
                // the end. A name containing .mp3 but not .jpg is renamed to .mp3 and scanned. A
                // name with none of the three is renamed to .mp4 and gets both delayed
                // tasks, with 0 and with 1.
                if (!task.filename!!.contains(".jpg") && !task.filename!!.contains(".mp3")) {
                    if (!task.filename!!.contains(".m4a")) {
                        if (!task.filename!!.contains(".mp3")) {
                            // The rename uses the downloaded file's name, not task.filename, so
                            // the extension being replaced is whatever the file on disk has.
                            val file = task.file

                            if (file != null) {
                                val parent = file.parent
                                val various = file.name

                                // Strip the temporary marker from the downloaded name
                                val savedFileName = various.substringBeforeLast(".")
                                    .replace("_adv_video_x", "")

                                // For example, a file "clip_adv_video_x.part" loses ".part" and
                                // the marker, giving parent/clip.mp4.
                                val newFile = File("$parent/$savedFileName.mp4")

                                // A missing file is not renamed, but the scan below still runs on
                                // the new path.
                                if (file.exists()) {
                                    file.renameTo(newFile)
                                }

                                val file2 = arrayOf("$parent/$savedFileName.mp4")
                                val mimeType = arrayOf("video/mp4")
                                // Scanning adds the path to the media store so gallery and player
                                // apps can list it. ImageLoader(3) receives the scan-complete
                                // callback.
                                MediaScannerConnection.scanFile(service?.applicationContext,
                                    file2,
                                    mimeType,
                                    ImageLoader(3))

                                // The coroutine runs on the IO dispatcher in a new scope that
                                // nothing here cancels, so it keeps running after this method
                                // returns.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = { CompletedStatusDelayFour(this@DownloadNotificationManager, task, control).run() })
                            }
                            mainHandler.removeCallbacksAndMessages(true)
                            // The 0 variant is queued only for names containing none of .jpg, .mp3
                            // or .m4a. Such names then get the 1 variant at the end as well.
                            mainHandler.postDelayed(VideoCompleteTask(this, task, 0), 3000L)
                        }
                    }
                } else {
                    if (task.filename!!.contains(".jpg")) {
                        val file = task.file

                        if (file != null) {
                            val parent = file.parent
                            val various = file.name

                            val savedFileName = various.substringBeforeLast(".")
                                .replace("_adv_video_x", "")

                            // Same renaming as the video branch, except the name gets the .jpg
                            // extension.
                            val newFile = File("$parent/$savedFileName.jpg")

                            if (file.exists()) {
                                file.renameTo(newFile)
                            }

                            val file2 = arrayOf("$parent/$savedFileName.jpg")
                            // The scan is registered with the "image/jpg" MIME type, with
                            // ImageLoader(3) as the callback again.
                            val mimeType = arrayOf("image/jpg")
                            MediaScannerConnection.scanFile(service?.applicationContext,
                                file2,
                                mimeType,
                                ImageLoader(3))

                            // Images follow up with CompletedStatusDelayOne, where videos use Four
                            // and audio uses Two.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = { CompletedStatusDelayOne(this@DownloadNotificationManager, task, control).run() })
                        }
                    } else if (task.filename!!.contains(".mp3")) {
                        val file = task.file

                        if (file != null) {
                            val parent = file.parent
                            val various = file.name

                            val savedFileName = various.substringBeforeLast(".")
                                .replace("_adv_video_x", "")

                            // Names containing .mp3 but not .jpg are renamed to .mp3 and scanned
                            // as "audio/mp3".
                            val newFile = File("$parent/$savedFileName.mp3")

                            if (file.exists()) {
                                file.renameTo(newFile)
                            }

                            val file2 = arrayOf("$parent/$savedFileName.mp3")
                            val mimeType = arrayOf("audio/mp3")
                            MediaScannerConnection.scanFile(service?.applicationContext,
                                file2,
                                mimeType,
                                ImageLoader(3))

                            CoroutineScope(Dispatchers.IO).launch(
                                block = { CompletedStatusDelayTwo(this@DownloadNotificationManager, task, control).run() })
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = { CompletedStatusDelayThree(this@DownloadNotificationManager, task, control).run() })
                    }
                }
                mainHandler.removeCallbacksAndMessages(true)
                // Every COMPLETED end queues VideoCompleteTask with 1, 3000 ms later, whichever
                // branch ran above.
                mainHandler.postDelayed(VideoCompleteTask(this, task, 1), 3000L)
            }

            else -> {
            }
        }
    }

    /**
     * Draws and posts the notification for one progress or completion step. Progress statuses are
     * drawn through updateProgressViews and updateNotificationState. "Completed" builds the
     * finished notification once per id, and .m4a names only cancel theirs.
     */
    fun updateNotification(
        downloaded: Long,
        total: Long,
        status: String?,
        id: Int,
        fileName: String,
        partIndex: Int,
        speed: String,
        partProgress: Long,
        partMax: Long,
    ) {
        // .m4a downloads never show their own notification. Each call for one just cancels id, at
        // the else branch below.
        if (!fileName.endsWith(".m4a")) {
            val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val formattedTime = simpleDateFormat.format(Date())
            // A new layout on each call means nothing carries over from the previous one. Anything
            // not set in this call shows the layout's defaults.
            val notificationLayout =
                RemoteViews(
                    service?.packageName,
                    R.layout.notification_main)
            notificationViews = notificationLayout

            val androidVersion = Build.VERSION.SDK_INT

            // From API 31 the tvTimer view is hidden; tv_time still receives the formatted clock.
            if (androidVersion >= 31) {
                notificationLayout.setViewVisibility(R.id.tvTimer, View.GONE)
            }
            if (status != "Completed") {
                preferences.prefs.getString("$id domain", "")
                notificationViews?.setTextViewText(R.id.tv_file_name,
                    capitalize(fileName.substringBeforeLast(".")))
                notificationViews?.setTextViewText(R.id.tv_time, " - $formattedTime")

                // Below API 30, except on 26 and 27, only the bar for partIndex is updated,
                // because fetchProgress sends per-part calls on exactly those versions.
                if (androidVersion < 30 && androidVersion != 27 && androidVersion != 26) {
                    updateProgressViews(partIndex, speed, downloaded, total, partProgress, partMax)
                    updateNotificationState(id, status)
                    return
                }

                // All four bars are set from overall bytes, each with its own offset subtracted.
                // For example, with total 10,000,000 and downloaded 2,000,000 they read 2,000,000,
                // 1,300,000, 900,000 and 1,200,000.
                notificationViews?.setProgressBar(R.id.progressbar1, total.toInt(), downloaded.toInt(), false)
                notificationViews?.setProgressBar(R.id.progressbar2, total.toInt(), (downloaded - 700000).toInt(), false)
                notificationViews?.setProgressBar(R.id.progressbar3, total.toInt(), (downloaded - 1100000).toInt(), false)
                notificationViews?.setProgressBar(R.id.progressbar4, total.toInt(), (downloaded - 800000).toInt(), false)
                // Runs after the four bars are set, so the slice for partIndex overrides its bar;
                // index 6 changes only the texts.
                updateProgressViews(partIndex, speed, downloaded, total, partProgress, partMax)
                updateNotificationState(id, status)
                return
            }

            // Each completed download is handled only once
            if (!AdvanceDownloaderService.completedIds.contains(id)) {
                AdvanceDownloaderService.completedIds.add(id)

                // .jpg files are looked up under the /Images subfolder, and every other file
                // directly in the download directory.
                val downloadFile = if (fileName.endsWith(".jpg")) {
                    getDownloadFile("/Images/$fileName")
                } else {
                    getDownloadFile("/$fileName")
                }
                // Without a service, the id has already been recorded as completed but nothing is
                // shown. A later "Completed" call for the same id is skipped.
                if (service != null) {
                    // Names containing "Audio" get the completion notification straight away with
                    // no thumbnail. Any other name hands the file to RenamedFileCoroutine on the
                    // IO dispatcher.
                    if (!fileName.contains("Audio")) {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = RenamedFileCoroutine(downloadFile, fileName, this, id, null))
                    } else {
                        showCompletedNotification(id, fileName, null, downloadFile)
                    }

                    notificationViews?.setTextViewText(R.id.remaining_time, "Download Completed")
                    notificationViews?.setViewVisibility(R.id.video_size, View.GONE)
                    notificationViews?.setViewVisibility(R.id.status, View.GONE)
                    notificationViews?.setViewVisibility(R.id.tv_speed, View.GONE)
                    notificationViews?.setViewVisibility(R.id.tv_info, View.GONE)
                    notificationViews?.setTextViewText(R.id.tv_file_name,
                        capitalize(fileName.substringBeforeLast(".")))

                    // Names with neither .mp3 nor .mp4 keep the progress layout with all bars full
                    // and are not auto-cancelled. .mp3 and .mp4 switch to completed_layout and use
                    // setAutoCancel(true).
                    if (!fileName.contains(".mp3") && !fileName.contains(".mp4")) {
                        notificationViews?.setTextViewText(R.id.status, "Completed")

                        notificationViews?.setProgressBar(R.id.progressbar1, 100, 100, false)
                        notificationViews?.setProgressBar(R.id.progressbar2, 100, 100, false)
                        notificationViews?.setProgressBar(R.id.progressbar3, 100, 100, false)
                        notificationViews?.setProgressBar(R.id.progressbar4, 100, 100, false)

                        notificationViews?.setViewVisibility(R.id.ll, View.VISIBLE)
                        notificationViews?.setViewVisibility(R.id.main_layout, View.GONE)
                        notificationViews?.setViewVisibility(R.id.completed_layout, View.GONE)
                        notificationViews?.setViewVisibility(R.id.top_cancel_btn, View.GONE)

                        notificationViews?.setTextViewText(R.id.tv_time, " - $formattedTime")

                        val playerIntent = Intent(service,
                            PlayerActivity::class.java)
                        playerIntent.putExtra("url", downloadFile.absolutePath)
                        playerIntent.putExtra("id", id.toString())
                        playerIntent.putExtra("show_share", true)
                        val pendingIntent = PendingIntent.getActivity(service,
                            System.currentTimeMillis().toInt(),
                            playerIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)
                        notificationViews?.setOnClickPendingIntent(R.id.top_cancel_btn,
                            pendingIntent)

                        // The cancel button sends action NOTIFICATION_CANCEL, with the id as a
                        // string, to AdvanceDownloaderService. Below API 31 FLAG_UPDATE_CURRENT is
                        // used, so an equal pending intent takes the new extras.
                        val cancelIntent = Intent(service,
                            AdvanceDownloaderService::class.java)
                        cancelIntent.action = "NOTIFICATION_CANCEL"
                        cancelIntent.putExtra("id", id.toString())
                        val cancelPendingIntent = PendingIntent.getService(service,
                            System.currentTimeMillis().toInt(),
                            cancelIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
                        notificationViews?.setOnClickPendingIntent(R.id.cancel_btn,
                            cancelPendingIntent)

                        val currentService = service
                        if (currentService != null) {
                            // The authority must match a FileProvider declared as
                            // <package>.provider. getUriForFile throws IllegalArgumentException
                            // for a file outside the provider's configured paths.
                            val uriData = FileProvider.getUriForFile(currentService,
                                "${service?.packageName}.provider",
                                downloadFile)
                            // The share button opens a system chooser with the file's content URI
                            // as the stream and a wildcard MIME type.
                            val shareIntent = Intent("android.intent.action.SEND")
                            shareIntent.type = "*/*"
                            shareIntent.putExtra("android.intent.extra.STREAM", uriData)
                            val sharePendingIntent = PendingIntent.getActivity(currentService,
                                System.currentTimeMillis().toInt(),
                                Intent.createChooser(shareIntent, "Check this out"),
                                if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)
                            notificationViews?.setOnClickPendingIntent(R.id.share_btn,
                                sharePendingIntent)
                        }

                        val mainActivityIntent = Intent(service,
                            MainActivity::class.java)
                        mainActivityIntent.putExtra("percentage", "100")
                        val mainActivityPendingIntent = PendingIntent.getActivity(service,
                            System.currentTimeMillis().toInt(),
                            mainActivityIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)

                        // setOngoing(false) lets the user swipe this finished notification away;
                        // unlike the branch below, it is not auto-cancelled on tap.
                        notificationBuilder?.apply {
                            setCustomContentView(notificationViews)
                            setCustomBigContentView(notificationViews)
                            setSmallIcon(R.drawable.ic_download_icon)
                            setWhen(0L)
                            setPriority(Notification.PRIORITY_MIN)
                            setShowWhen(true)
                            setOngoing(false)
                            setContentIntent(mainActivityPendingIntent)
                        }
                        val notification = notificationBuilder?.build()
                        notificationManager?.notify(id, notification)
                    } else {
                        // .mp3 and .mp4 downloads switch to the completed layout and hide the
                        // progress layout.
                        notificationViews?.setViewVisibility(R.id.completed_layout, View.VISIBLE)
                        notificationViews?.setViewVisibility(R.id.ll, View.GONE)
                        notificationViews?.setViewVisibility(R.id.main_layout, View.GONE)
                        notificationViews?.setViewVisibility(R.id.top_cancel_btn, View.GONE)

                        val playerIntent = Intent(service,
                            PlayerActivity::class.java)
                        playerIntent.putExtra("url", downloadFile.absolutePath)
                        playerIntent.putExtra("id", id.toString())
                        playerIntent.putExtra("show_share", true)
                        val pendingIntent = PendingIntent.getActivity(service,
                            System.currentTimeMillis().toInt(),
                            playerIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)
                        notificationViews?.setOnClickPendingIntent(R.id.top_cancel_btn,
                            pendingIntent)

                        val cancelIntent = Intent(service,
                            AdvanceDownloaderService::class.java)
                        cancelIntent.action = "NOTIFICATION_CANCEL"
                        cancelIntent.putExtra("id", id.toString())
                        val cancelPendingIntent = PendingIntent.getService(service,
                            System.currentTimeMillis().toInt(),
                            cancelIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
                        notificationViews?.setOnClickPendingIntent(R.id.cancel_btn,
                            cancelPendingIntent)

                        val currentService = service
                        if (currentService != null) {
                            val uriData = FileProvider.getUriForFile(currentService,
                                "${service?.packageName}.provider",
                                downloadFile)
                            val shareIntent = Intent("android.intent.action.SEND")
                            shareIntent.type = "*/*"
                            shareIntent.putExtra("android.intent.extra.STREAM", uriData)
                            val sharePendingIntent = PendingIntent.getActivity(currentService,
                                System.currentTimeMillis().toInt(),
                                Intent.createChooser(shareIntent, "Check this out"),
                                if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)
                            notificationViews?.setOnClickPendingIntent(R.id.share_btn,
                                sharePendingIntent)
                        }

                        val mainActivityIntent = Intent(service,
                            MainActivity::class.java)
                        mainActivityIntent.putExtra("percentage", "100")
                        val mainActivityPendingIntent = PendingIntent.getActivity(service,
                            System.currentTimeMillis().toInt(),
                            mainActivityIntent,
                            if (androidVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0)

                        notificationBuilder?.apply {
                            setCustomContentView(notificationViews)
                            setCustomBigContentView(notificationViews)
                            setSmallIcon(R.drawable.ic_download_icon)
                            setWhen(0L)
                            setPriority(Notification.PRIORITY_MIN)
                            setShowWhen(true)
                            setOngoing(false)
                            // Auto-cancel removes this notification when the user taps it; the
                            // other completed branch does not set it.
                            setAutoCancel(true)
                            setContentIntent(mainActivityPendingIntent)
                        }
                        val notification = notificationBuilder?.build()
                        notificationManager?.notify(id, notification)
                    }
                }
            }
        } else {
            // For .m4a names any notification under this id is removed, for progress and
            // completion alike.
            notificationManager?.cancel(id)
        }
    }

    /**
     * Branches on the type prefix. "Connection error!" either retries now or starts polling, and
     * "Paused" records the pause. Anything else posts the status, updates history, and launches
     * DownloadCompletionCoroutine. A null item, or one without info, only reaches the .m4a cancel.
     */
    fun handleTaskError(item: DownloadTask?, type: String, currentSpeed: String) {
        val downloadInfo = item?.info

        if (item != null) {
            val fileName = item.filename
            // .m4a tasks have their notification cancelled on every call, before any type is
            // checked.
            if (fileName != null && fileName.contains(".m4a")) {
                notificationManager?.cancel(item.tag as Int)
            }
        }
        if (item != null && downloadInfo != null) {
            if (type.startsWith("Connection error!")) {
                // "connectivity" is the connectivity service name, and service must be set here.
                // activeNetwork needs API 23 or later.
                val connectivityManager =
                    service!!.getSystemService("connectivity") as ConnectivityManager
                var isNetworkAvailable = false
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        isNetworkAvailable =
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }

                // The network counts as available only when the active network reports the
                // INTERNET capability; reachability itself is not tested.
                if (isNetworkAvailable) {
                    // Network is up again, so restart the task right away
                    item.enqueue(item.listener)
                    return
                }

                // PausedStatusTask gets 0 on this path and 1 on the "Paused" path below. Both run
                // 500 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    PausedStatusTask(downloadInfo, this, item, currentSpeed, 0), 500L)

                val postFinalState = "NoInternet"
                // The event goes out with the status "NoInternet" along with the current offset
                // and total length.
                org.greenrobot.eventbus.EventBus.getDefault().post(VideoDownloadItems(item,
                    item.tag as Int,
                    downloadInfo.totalOffset,
                    downloadInfo.totalLength,
                    "MP4_TYPE_URL",
                    postFinalState,
                    null,
                    null))

                val temp = downloadInfo.filename
                // Downloads with an unknown length (0 or less) or no file name are left out of the
                // history update.
                if (temp != null && downloadInfo.totalLength > 0L) {
                    val fileName = temp.substringBeforeLast(".")
                    historyRepository.updateVideoInfo(downloadInfo.totalOffset,
                        fileName,
                        postFinalState,
                        item.file?.absolutePath ?: "")
                }

                // Poll every five seconds until the connection comes back
                val mainHandler = Handler(Looper.getMainLooper())
                // Timer runs the poll on its own background thread, so a main-looper handler is
                // passed in with it. The first run is immediate, then one every 5000 ms.
                val timer = Timer()
                val timerRef = Ref.ObjectRef<Any?>()
                timer.schedule(StatusPollTask(mainHandler, this, timerRef, item, timer), 0L, 5000L)
                return
            }

            // A paused task has its view redrawn after 500 ms, and its row records the status, so
            // the in-progress list shows it paused with its resume button.
            if (type.startsWith("Paused")) {
                Handler(Looper.getMainLooper()).postDelayed(
                    PausedStatusTask(downloadInfo, this, item, currentSpeed, 1), 500L)
                historyRepository.updateVideoInfo(downloadInfo.totalOffset, downloadInfo.filename.toString().substringBeforeLast("."), type, (item.file?.absolutePath).toString())
                return
            }

            // These Ref holders are shared objects handed to DownloadCompletionCoroutine, so it
            // works on the same references created here.
            val variousViewer = Ref.ObjectRef<String?>()
            variousViewer.element = item.filename

            val nativeBytes = Ref.LongRef()
            nativeBytes.element = downloadInfo.totalLength

            val segState = Ref.ObjectRef<File?>()
            // The cast requires a file name; a task whose filename is null throws here.
            val localFilePath = variousViewer.element as String
            // The expected location in the download directory, resolved the same way as for
            // completed files.
            segState.element = getDownloadFile("/$localFilePath")

            org.greenrobot.eventbus.EventBus.getDefault().post(VideoDownloadItems(item,
                item.tag as Int,
                downloadInfo.totalOffset,
                downloadInfo.totalLength,
                "MP4_TYPE_URL",
                type,
                null,
                null))

            val spi = Ref.IntRef()
            val pendingRef = Ref.ObjectRef<File?>()
            val release = Ref.ObjectRef<String?>()
            release.element = ""
            // The key is the tag followed directly by "domain", with no space.
            val domainKey = "${item.tag}domain"
            val lastDomain = preferences.prefs.getString(domainKey, "")

            val fileName = downloadInfo.filename.toString()
            val fileNameUpdated = fileName.substringBeforeLast(".")
            // The history row stores the error message itself as the status, with the name minus
            // its extension.
            historyRepository.updateVideoInfo(downloadInfo.totalOffset,
                fileNameUpdated,
                type,
                (item.file?.absolutePath).toString())
            // The coroutine runs on the IO dispatcher, so this method returns before it finishes.
            CoroutineScope(Dispatchers.IO).launch(
                block = DownloadCompletionCoroutine(type,
                    this,
                    lastDomain,
                    item,
                    release,
                    pendingRef,
                    spi,
                    nativeBytes,
                    variousViewer,
                    segState,
                    downloadInfo,
                    currentSpeed,
                    null))
        }
    }

    override fun taskStart(task: DownloadTask) {
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
    }

    /**
     * Called for each chunk of bytes written to a block. Adds increment to that block's offset and
     * to the model's total, feeds the block and task speed calculators, then updates notification,
     * event bus, history and saved progress.
     */
    override fun fetchProgress(task: DownloadTask, segIdx: Int, increment: Long) {
        val infoController = downloadController
        task.info
        // With no model found, nothing is updated for this chunk.
        val model = infoController.getOrRecoverModel(task, task.info)

        if (model != null) {
            // A block missing from the map gets no offset change, and neither does the model
            // total. The speeds below are still fed.
            val prevSegBytes = model.blockCurrentOffsetMap.get(segIdx)

            if (prevSegBytes != null) {
                model.blockCurrentOffsetMap.put(segIdx, prevSegBytes + increment)
                model.currentOffset += increment
            }

            val state: DownloadNotificationManager? = this
            if (state != null) {
                model.blockSpeeds.get(segIdx).downloading(increment)
                model.taskSpeed.downloading(increment)

                val owner: DownloadNotificationManager? = state
                if (owner != null) {
                    val progressBytes = model.blockCurrentOffsetMap.get(segIdx)
                    val segState = model.blockSpeeds.get(segIdx)
                    val sdkInt = Build.VERSION.SDK_INT
                    // On these versions each block's bytes are drawn on its own bar. partMax is a
                    // quarter of the total: with 8,000,000 bytes, block 1 at 500,000 fills
                    // progressbar2 to 25%.
                    if (sdkInt < 30 && sdkInt != 27 && sdkInt != 26) {
                        val p = task.info
                        if (p != null) {
                            val totalLength = p.totalLength
                            owner.updateNotification(
                                p.totalOffset,
                                totalLength,
                                "Progressing",
                                task.tag as Int,
                                task.filename!!,
                                segIdx,
                                segState.speed(),
                                progressBytes,
                                totalLength / 4L
                            )
                        }
                    }
                    val currentOffset = model.currentOffset
                    val totalSpeed = model.taskSpeed
                    // The task's monitor guards tag 0 here, the same lock onTaskStatusChanged
                    // uses.
                    synchronized(task) {
                        if (task.getTag(0) == null) {
                            task.addTag(0, "RUNNING")
                        }
                        // Passes for odd offsets and for multiples of 3 or 5, so only even offsets
                        // divisible by neither are skipped. For example, 1,000,000 is posted,
                        // while 1,048,576 is skipped.
                        if (currentOffset % 2L != 0L || currentOffset % 5L == 0L || currentOffset % 3L == 0L) {
                            val instance = org.greenrobot.eventbus.EventBus.getDefault()
                            val progressInfo = task.info
                            if (progressInfo != null) {
                                val totalLength = progressInfo.totalLength
                                val notifyId = task.tag as Int
                                val videoItem = VideoDownloadItems(task, notifyId, currentOffset, totalLength,
                                    "MP4_TYPE_URL", "Progressing", null, null)
                                instance.post(videoItem)
                                val fileName = progressInfo.filename

                                if (fileName != null && totalLength > 0L) {
                                    // The name must contain a dot, because lastIndexOf returns -1
                                    // otherwise and substring then throws.
                                    owner.historyRepository.updateVideoInfo(currentOffset,
                                        fileName.substring(0, fileName.lastIndexOf('.')),
                                        "Progressing",
                                        (task.file?.absolutePath).toString())
                                    // Index 6 updates only the speed and size texts, with the
                                    // task-wide speed.
                                    owner.updateNotification(currentOffset,
                                        totalLength,
                                        "Progressing",
                                        task.tag as Int,
                                        fileName,
                                        6,
                                        totalSpeed.speed(),
                                        currentOffset,
                                        totalLength / 4L)
                                }

                                // Fully downloaded: finish up after a delay
                                if (currentOffset == progressInfo.totalLength && currentOffset != 0L) {
                                    // Once every byte is written, DownloadFinishTask runs 10000 ms
                                    // later on the main thread. The final progress call for the
                                    // task queues it when the offset check passes.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        DownloadFinishTask(owner, task, currentOffset, progressInfo, totalSpeed), 10000L)
                                }
                            }
                        }
                        // Overwrites tag 0 with "RUNNING" on every progress call, so taskEnd's
                        // write is the one that lasts.
                        task.addTag(0, "RUNNING")
                    }

                    val fileName = task.filename
                    if (fileName != null && fileName.contains(".m4a")) {
                        owner.notificationManager?.cancel(task.tag as Int)
                    }
                    val helper = owner.preferences
                    // Progress is saved under the tag string and only ever rises, so a later,
                    // smaller offset leaves the saved value as it is.
                    val savedProgress = helper.prefs.getInt(task.tag.toString(), 0)
                    val currentProgress = currentOffset.toInt()
                    if (savedProgress < currentProgress) {
                        // putInt2 takes the value first and the key second.
                        helper.putInt2(currentProgress, task.tag.toString())
                    }

                    // Every progress call queues one more FileScanTask, 9000 ms later.
                    val runnable = FileScanTask(owner, task, currentOffset, 1)
                    owner.delayHandler.postDelayed(runnable, 9000L)
                    task.info?.totalOffset
                    owner.delayHandler.removeCallbacks(owner.stopRunnable)
                    return
                }
            }
        }
    }

    override fun connectTrialStart(task: DownloadTask, requestHeaders: MutableMap<String, MutableList<String>>) {
    }

    override fun fetchStart(task: DownloadTask, segId: Int, downloaded: Long) {
    }

    /**
     * A resumed download registers its model from the saved breakpoint, the same way a fresh one
     * does, so its offsets continue from there.
     */
    override fun downloadFromBreakpoint(task: DownloadTask, progressInfo: BreakpointInfo) {
        downloadController.addAndGetModel(task, progressInfo)
    }

    /**
     * Looks up the model and reads the block, changing no state. Any exception is caught and
     * printed, so it does not reach the caller.
     */
    override fun fetchEnd(task: DownloadTask, segIdx: Int, resetBytes: Long) {
        try {
            val infoController = downloadController
            task.info
            val model = infoController.getOrRecoverModel(task, task.info)

            if (model != null) {
                val controller = downloadController
                val state: DownloadNotificationManager? = this

                if (state != null) {
                    synchronized(model.blockSpeeds.get(segIdx)) {
                        SystemClock.uptimeMillis()
                    }
                    if (state === this) {
                        model.info?.getBlock(segIdx)
                        return
                    }
                } else {
                    model.info?.getBlock(segIdx)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        // Upper-cases only the first character
        @JvmStatic
        fun capitalize(string: String): String {
            // The string must not be empty, since substring(0, 1) throws on "". For example,
            // "clip" becomes "Clip", and the default locale applies, so a Turkish locale turns "i"
            // into "İ".
            return string.substring(0, 1).uppercase(Locale.getDefault()) + string.substring(1)
        }
    }
}
