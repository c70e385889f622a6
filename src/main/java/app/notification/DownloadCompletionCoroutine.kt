/*
 * Finishes a stopped download inside a coroutine. It clears the task's saved preference entry and
 * pending stop callback. For a completed file it also derives a site name, flags finished .m4a
 * parts, pairs a video with the audio part whose tag is one lower and merges them through ffmpeg,
 * renames the history entry, and schedules DelayedCompletionTask. It then inserts the item into
 * the history. The Ref holders are shared with the caller, and refActualTitle with
 * DelayedCompletionTask, so values written here are what they read afterwards.
 */
package app.notification

import android.os.Handler
import android.os.Looper
import app.ui.AppUtils
import callbacks.SessionCallbacks
import com.arthenica.ffmpegkit.FFmpegKitConfig
import renrano.allvideodownloader.hdvideodownloaderapp.model.VideoDetailsBucket
import com.liulishuo.okdownload.DownloadTask as DownloadItem
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as ProgressInfo
import tasks.DelayedCompletionTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

/**
 * Coroutine run when a download stops: clears its saved state, on completion merges a video with its finished
 * audio part through ffmpeg and renames it in the history, then records the item in the history.
 */
class DownloadCompletionCoroutine(
    private val status: String,
    private val manager: DownloadManager,
    private val referer: String?,
    private val item: DownloadItem,
    private val refSiteName: Ref.ObjectRef<String?>,
    private val refTempFile: Ref.ObjectRef<File?>,
    private val refBatchNumber: Ref.IntRef,
    private val refActualFileS: Ref.LongRef,
    private val refActualTitle: Ref.ObjectRef<String?>,
    private val refCompletedFile: Ref.ObjectRef<File?>,
    private val progress: ProgressInfo,
    private val supportedSites: String
) : suspend (CoroutineScope) -> Unit {
    /** The form launch callers use; the trailing continuation slot is not used. */
    constructor(
        status: String,
        manager: DownloadManager,
        referer: String?,
        item: DownloadItem,
        refSiteName: Ref.ObjectRef<String?>,
        refTempFile: Ref.ObjectRef<File?>,
        refBatchNumber: Ref.IntRef,
        refActualFileS: Ref.LongRef,
        refActualTitle: Ref.ObjectRef<String?>,
        refCompletedFile: Ref.ObjectRef<File?>,
        progress: ProgressInfo,
        supportedSites: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(status, manager, referer, item, refSiteName, refTempFile, refBatchNumber, refActualFileS,
        refActualTitle, refCompletedFile, progress, supportedSites)

    /**
     * Each delay suspends and, like any kotlinx delay, throws CancellationException if the scope
     * is cancelled, so the later steps, including the history insert, are then skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = manager.preferences

        if (status != "Completed") {
            // A stop without completion: if the part refBatchNumber points to was flagged as
            // finished, its "completed" and "task" flags are dropped and the coroutine waits 3.5 s
            // before recording the item.
            if (prefs.preferences.getBoolean(refBatchNumber.element.toString() + "completed", false)) {
                prefs.removeKey(refBatchNumber.element.toString() + "completed")
                prefs.removeKey(refBatchNumber.element.toString() + "task")
                delay(3500L)
            } else {
                // Otherwise the Ref holders are reset to this item's own name, file and total
                // length, and any file held in refTempFile is deleted.
                refActualTitle.element = item.filename
                refCompletedFile.element = manager.getDownloadFile("/" + refActualTitle.element)
                refActualFileS.element = progress.totalLength
                refTempFile.element?.delete()
                val editor = prefs.preferences.edit()
                // The entry keyed by the bare tag is removed with commit, which writes
                // synchronously, before the stop callback is cancelled.
                editor.remove(item.tag.toString())
                editor.commit()
                manager.delayHandler.removeCallbacks(manager.stopRunnable)
            }
        } else {
            val editor = prefs.preferences.edit()
            editor.remove(item.tag.toString())
            editor.commit()
            manager.delayHandler.removeCallbacks(manager.stopRunnable)
            // An empty referer means the site is chosen from case-sensitive URL substrings, and
            // the first match wins. Any other referer, including null, takes the stored
            // "<tag>post_link" value, or an empty string if there is none.
            if (referer == "") {
                if (item.url.contains("instagram.", ignoreCase = false)) refSiteName.element = "instagram.com"
                else if (item.url.contains("facebook.", ignoreCase = false)) refSiteName.element = "facebook.com"
                else if (item.url.contains("twitter.", ignoreCase = false)) refSiteName.element = "twitter.com"
                else if (item.url.contains("vimeo.", ignoreCase = false)) refSiteName.element = "vimeo.com"
                else if (item.url.contains("imdb.", ignoreCase = false)) refSiteName.element = "imdb.com"
                else if (item.url.contains("video.like", ignoreCase = false)) refSiteName.element = "likee.com"
                else if (item.url.contains(".sc-cdn", ignoreCase = false)) refSiteName.element = "snapchat.com"
                else if (item.url.contains("https://v16", ignoreCase = false)) refSiteName.element = "tiktok.com"
                else if (item.url.contains("https://py.tedcdn.com/", ignoreCase = false)) refSiteName.element = "ted.com"
                else refSiteName.element = prefs.preferences.getString(item.tag.toString() + "post_link", "")
            } else {
                refSiteName.element = prefs.preferences.getString(item.tag.toString() + "post_link", "")
            }
            // A finished .m4a part is flagged under its own tag so that the video whose tag is one
            // higher can find it below.
            if (item.filename!!.contains(".m4a", ignoreCase = false)) {
                prefs.putBoolean2(item.tag.toString() + "completed", true)
            }
            // Only a main video file goes on to pairing; names containing temp, Audio, _SD or .jpg
            // skip it.
            if (!item.filename!!.contains("temp", ignoreCase = false) &&
                !item.filename!!.contains("Audio", ignoreCase = false) &&
                !item.filename!!.contains("_SD", ignoreCase = false) &&
                !item.filename!!.contains(".jpg", ignoreCase = false)
            ) {
                val file = manager.getDownloadFile("/" + item.filename!!)
                // Holds the file name without its last dot suffix, for example "clip_v.mp4" gives
                // "clip_v" and the temp file "/tempclip_v.m4a".
                val extension = item.filename!!.substringBeforeLast(".", item.filename!!)
                refTempFile.element = manager.getDownloadFile("/temp${extension}.m4a")
                // The paired audio part is looked up one tag lower, for example tag 8 checks
                // "7completed". A tag that is not an Int throws ClassCastException.
                refBatchNumber.element = (item.tag as Int) - 1
                // File.length() returns 0 for a missing file, so the size only grows when the temp
                // audio exists.
                refActualFileS.element = refActualFileS.element + refTempFile.element!!.length()
                // The title "clip_v.mp4" splits into "clip" and "v.mp4", giving "clip1_v.mp4" here
                // and "clip2_v.mp4" as the merge output. Without an underscore both parts are the
                // whole title, and a null title yields "null1_null".
                val baseName = if (refActualTitle.element != null) refActualTitle.element!!.substringAfterLast("_") else null
                val variant = if (refActualTitle.element != null) refActualTitle.element!!.substringBeforeLast("_", refActualTitle.element!!) else null
                refActualTitle.element = "${variant}1_$baseName"
                refCompletedFile.element = manager.getDownloadFile("/" + refActualTitle.element)
                // The item one id lower has already finished: merge its audio into this video
                if (prefs.preferences.getBoolean(refBatchNumber.element.toString() + "completed", false)) {
                    prefs.removeKey(refBatchNumber.element.toString() + "completed")
                    prefs.removeKey(refBatchNumber.element.toString() + "task")
                    val outputFile = AppUtils.getOutputFile(
                        "${variant}2_$baseName",
                        prefs.preferences.getString("downloadLocation", "").toString()
                    )
                    // Paths are passed as separate arguments so that spaces or options in file names stay inside one argument
                    val cmd = arrayOf(
                        "-i", file.getAbsolutePath(), "-i", refTempFile.element!!.getAbsolutePath(),
                        "-c", "copy", "-map", "1:a:0", "-map", "0:v:0", "-shortest", outputFile.getAbsolutePath()
                    )
                    // The command takes the first audio stream of the temp .m4a and the first
                    // video stream of this file, copies both without re-encoding and stops at the
                    // shorter one. Execution is asynchronous, so the 3.5 s delay only gives it
                    // time and does not wait for it to end.
                    FFmpegKitConfig.asyncFFmpegExecute(com.arthenica.ffmpegkit.FFmpegSession.create(cmd, SessionCallbacks(4), null, null, FFmpegKitConfig.getLogRedirectionStrategy()))
                    delay(3500L)
                } else {
                    delay(1000L)
                }
            }

            if (item.filename!!.endsWith(".m4a", ignoreCase = false)) {
                // The history keeps .m4a names whole but stores other files without their last
                // suffix, for example "clip_v.mp4" becomes "clip_v".
                manager.historyRepository.renameVideo(item.tag as Int, item.filename!!)
            } else {
                manager.historyRepository.renameVideo(item.tag as Int, item.filename!!.substringBeforeLast(".", item.filename!!))
            }

            // Posted to the main thread after 1 s. It receives the refActualTitle holder itself,
            // so it reads whatever title the holder contains when it runs.
            Handler(Looper.getMainLooper()).postDelayed(DelayedCompletionTask(refActualTitle, manager, progress, status, item, supportedSites, 1), 1000L)

            // An extra 1 s wait happens when both the paired tag and the "batch<tag>" count are
            // non-zero. Names without .jpg wait in the first branch; .jpg names wait unless they
            // also contain .m4a.
            if (refBatchNumber.element != 0) {
                prefs.preferences.getInt("batch" + item.tag, 0)
                if (prefs.preferences.getInt("batch" + item.tag, 0) != 0) {
                    if (!item.filename!!.contains(".jpg", ignoreCase = false)) {
                        delay(1000L)
                    } else if (!item.filename!!.contains(".m4a", ignoreCase = false)) {
                        delay(1000L)
                    }
                }
            }
        }

        // Both statuses reach this insert. The record uses the item's full file name, its total
        // length and the derived site name, plus the stored batch count, which is 0 when absent.
        val batchNumber = prefs.preferences.getInt("batch" + item.tag, 0)
        val videoDetails = VideoDetailsBucket(
            item.tag as Int, item.url, item.file?.absolutePath.toString(), item.filename.toString(),
            "mp4", progress.totalLength, null, refSiteName.element, false, "instagram",
            System.currentTimeMillis().toString(), null, true, false, batchNumber, 1
        )
        manager.historyRepository.insert(videoDetails)
    }
}
