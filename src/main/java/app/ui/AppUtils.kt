/*
 * Groups stateless helpers in a companion object; the members marked @JvmStatic can also be called
 * from Java without the Companion prefix. The helpers cover several areas: storage permissions by
 * API level, choosing and creating download folders, and renaming, copying, deleting and sizing
 * files. Others share files through FileProvider URIs, pick site icons from host and URL text, and
 * copy audio tracks with MediaExtractor and MediaMuxer. The rest parse DASH manifests with Jsoup
 * and read sizes, cookies, the clipboard and the network. Many public names only forward to
 * another helper, so a change to the target reaches every alias. No helper keeps state of its own
 * between calls; what persists lives in platform services, preferences and files.
 */
package app.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import app.ui.AppConstants.bannedWords
import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.PlayerActivity
import renrano.allvideodownloader.hdvideodownloaderapp.model.BatchDetailsBucket
import renrano.allvideodownloader.hdvideodownloaderapp.model.ResolutionDetail
import logging.ErrorLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.random.Random

/**
 * Instances carry nothing; every helper lives in the companion object and is called as
 * AppUtils.name.
 */
class AppUtils {
    companion object {
        /**
         * Returns true only when every permission in the set for the running API level is granted:
         * images, video and the selected-media permission on 34 and up, images and video on 33,
         * external read and write below that. For example, on API 33 a granted image permission
         * with a denied video permission gives false.
         */
        @JvmStatic fun hasStoragePermission(context: Activity): Boolean {
            return if (Build.VERSION.SDK_INT >= 34) {
                // android 14
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED

            } else if (Build.VERSION.SDK_INT == 33) {
                //android 13
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                //android 12L and below
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

            }
        }

        /**
         * Picks an icon from the first keyword found in the lowercased text, tested in branch
         * order, so text that holds two keywords gets the earlier branch's icon. Keywords with no
         * entry in iconMap (likee, tiktok, ted, reddit) fall back to the generic icon, the same
         * one the else branch uses.
         */
        fun setPlatformIcon(platformIcon: AppCompatImageView, str: String) {
            // Built again on every call; a lookup that misses returns null and takes the elvis
            // fallback.
            val iconMap = mapOf(
                "facebook" to R.drawable.ic_website_fb,
                "dailymotion" to R.drawable.ic_website_dailymotion,
                "vimeo" to R.drawable.ic_website_vimeo,
                "twitter" to R.drawable.ic_website_twitter,
                "instagram" to R.drawable.ic_website_insta,
                "pinterest" to R.drawable.ic_website_pin,
                "imdb" to R.drawable.ic_website_imdb,
                "9gag" to R.drawable.ic_website_gag,
                "linkedin" to R.drawable.ic_website_linkedin,
                "fandom" to R.drawable.ic_website_fandom,
                "whatsapp" to R.drawable.ic_website_whatsapp,
                "google" to R.drawable.ic_website_google,
                "search" to R.drawable.ic_website_search

            )

            // For "m.facebook.com/watch" the first branch matches and the later ones are never
            // tested; for "example.org" none match and the else branch sets the generic icon.
            when {
                str.lowercase(Locale.ROOT).contains("facebook") -> {
                    platformIcon.setImageResource(
                        iconMap["facebook"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("dailymotion") -> {
                    platformIcon.setImageResource(
                        iconMap["dailymotion"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("vimeo") -> {
                    platformIcon.setImageResource(
                        iconMap["vimeo"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("twitter") -> {
                    platformIcon.setImageResource(
                        iconMap["twitter"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("instagram") -> {
                    platformIcon.setImageResource(
                        iconMap["instagram"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("pinterest") -> {
                    platformIcon.setImageResource(
                        iconMap["pinterest"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("imdb") -> {
                    platformIcon.setImageResource(iconMap["imdb"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("likee") -> {
                    platformIcon.setImageResource(iconMap["likee"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("tiktok") -> {
                    platformIcon.setImageResource(iconMap["tiktok"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("ted") -> {
                    platformIcon.setImageResource(iconMap["ted"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("9gag") -> {
                    platformIcon.setImageResource(iconMap["9gag"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("linkedin") -> {
                    platformIcon.setImageResource(
                        iconMap["linkedin"] ?: R.drawable.ic_website_google
                    )
                }

                str.lowercase(Locale.ROOT).contains("fandom") -> {
                    platformIcon.setImageResource(iconMap["fandom"] ?: R.drawable.ic_website_google)
                }

                str.lowercase(Locale.ROOT).contains("whatsapp") -> {
                    // Sets the drawable directly instead of through iconMap; both give the same
                    // resource.
                    platformIcon.setImageResource(R.drawable.ic_website_whatsapp)
                }

                str.lowercase(Locale.ROOT).contains("reddit") -> {
                    platformIcon.setImageResource(iconMap["reddit"] ?: R.drawable.ic_website_google)
                }

                else -> {
                    platformIcon.setImageResource(R.drawable.ic_website_google)
                }
            }
        }


        /**
         * Chooses the branch from keywords in str, then sets the site icon only when neither str2
         * nor videoUrl already holds that site's domain or media-host prefix. When either does,
         * the view keeps whatever image it had before. Misses in iconMap fall back to the plain
         * web icon, not the generic one that setPlatformIcon uses.
         */
        @JvmStatic fun setPlatformIconForUrl(
            platformIcon: AppCompatImageView,
            str: String,
            str2: String,
            videoUrl: String
        ) {
            val iconMap = mapOf(
                "facebook" to R.drawable.ic_website_fb,
                "dailymotion" to R.drawable.ic_website_dailymotion,
                "vimeo" to R.drawable.ic_website_vimeo,
                "twitter" to R.drawable.ic_website_twitter,
                "instagram" to R.drawable.ic_website_insta,
                "pinterest" to R.drawable.ic_website_pin,
                "imdb" to R.drawable.ic_website_imdb,
                "9gag" to R.drawable.ic_website_gag,
                "linkedin" to R.drawable.ic_website_linkedin,
                "fandom" to R.drawable.ic_website_fandom,
                "whatsapp" to R.drawable.ic_website_whatsapp,
                "google" to R.drawable.ic_website_google,
                "search" to R.drawable.ic_website_search

            )

            when {
                str.lowercase(Locale.ROOT).contains("facebook") -> {
                    if (!str2.containsIgnoreCaseLocale("facebook.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://video.f"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["facebook"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("dailymotion") -> {
                    if (!str2.containsIgnoreCaseLocale("dailymotion.com") && !videoUrl.containsIgnoreCaseLocale(
                            "dailymotion.com"
                        )
                    ) {
                        platformIcon.setImageResource(
                            iconMap["dailymotion"] ?: R.drawable.ic_www_new
                        )
                    }
                }

                str.lowercase(Locale.ROOT).contains("vimeo") -> {
                    if (!str2.containsIgnoreCaseLocale("vimeo.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://vod"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["vimeo"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("twitter") -> {
                    if (!str2.containsIgnoreCaseLocale("twitter.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://video.twimg."
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["twitter"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("instagram") -> {
                    // Unlike the other branches, the page check here uses a case-sensitive
                    // contains, so "Instagram.com" in str2 does not count as a match.
                    if (!str2.contains("instagram.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://instagram."
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["instagram"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("pinterest") -> {
                    if (!str2.containsIgnoreCaseLocale("pinterest.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://v.pin"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["pinterest"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("imdb") -> {
                    if (!str2.containsIgnoreCaseLocale("imdb.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://imdb-"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["imdb"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("likee") -> {
                    if (!str2.containsIgnoreCaseLocale("likee.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://video.like"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["likee"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("tiktok") -> {
                    if (!str2.containsIgnoreCaseLocale("tiktok.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://v16"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["tiktok"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("ted") -> {
                    if (!str2.containsIgnoreCaseLocale("ted.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://py.tedcdn.com/"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["ted"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("9gag") -> {
                    if (!str2.containsIgnoreCaseLocale("9gag.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://img-9gag"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["9gag"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("linkedin") -> {
                    if (!str2.containsIgnoreCaseLocale("linkedin.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://dms.licdn"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["linkedin"] ?: R.drawable.ic_www_new)
                    }
                }

                str.lowercase(Locale.ROOT).contains("fandom") -> {
                    if (!str2.containsIgnoreCaseLocale("fandom.com") && !videoUrl.containsIgnoreCaseLocale(
                            "https://cdn.jwplayer.com/"
                        )
                    ) {
                        platformIcon.setImageResource(iconMap["fandom"] ?: R.drawable.ic_www_new)
                    }
                }

                // The only keyword branch that sets its icon unconditionally, whatever str2 and
                // videoUrl hold.
                str.lowercase(Locale.ROOT).contains("whatsapp") -> {
                    platformIcon.setImageResource(R.drawable.ic_website_whatsapp)
                }

                str.lowercase(Locale.ROOT).contains("reddit") -> {
                    // These checks read str itself, not str2 or videoUrl. A str that also holds
                    // "home" or "all" in any case, or the search URL, leaves the image unchanged.
                    if (!str.containsIgnoreCaseLocale("Home") && !str.containsIgnoreCaseLocale("All")) {
                        if (!str.contains("https://www.google.com/search")) {
                            platformIcon.setImageResource(iconMap["reddit"] ?: R.drawable.ic_www_new)
                        }
                    }
                }

                else -> {
                    // Nothing matched, so the plain web icon is shown.
                    platformIcon.setImageResource(R.drawable.ic_www_new)
                }
            }
        }

        /**
         * Same as setPlatformIconForUrl, for the source icon of a saved item.
         */
        @JvmStatic fun loadSourceIcon(
            platformIcon: AppCompatImageView,
            hostName: String,
            browserUrl: String,
            videoUrl: String
        ) {
            setPlatformIconForUrl(platformIcon, hostName, browserUrl, videoUrl)
        }

        // Case-insensitive contains check using the root locale
        private fun String.containsIgnoreCaseLocale(other: String): Boolean {
            // The root locale keeps the lowercasing the same whatever the device language is;
            // under a Turkish locale, for instance, "I" would otherwise lowercase to a dotless i.
            return this.lowercase(Locale.ROOT).contains(other.lowercase(Locale.ROOT))

        }

        /**
         * Asks the media scanner to index the hidden status folder so its files can show up in
         * media queries. From API 29 the folder sits under Android/media; before that it sits
         * directly under the storage root. The callback is empty, so callers get no signal when
         * scanning ends.
         */
        @JvmStatic fun scanWhatsAppStatuses(context: Context) {
            val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "/Android/media/com.whatsapp/"
            } else {
                "/"
            }
            val filePath =
                Environment.getExternalStorageDirectory().absolutePath + folder + "WhatsApp/Media/.Statuses"

            MediaScannerConnection.scanFile(
                context, arrayOf(filePath), null
            ) { _, _ ->
                // The file has been scanned and added to the media store
            }
        }

        /**
         * Cancels every notification this app has posted. From API 26 the code uses the typed
         * getSystemService overload, below that the string lookup with a safe cast, and a missing
         * manager is skipped. Exceptions are printed, not rethrown.
         */
        @JvmStatic fun cancelAllNotifications(context: Context) {
            try {
                val notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.getSystemService(NotificationManager::class.java)
                } else {
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                }
                notificationManager?.cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Renames the file within its own folder. Returns true only when no file with the new name
         * existed and renameTo succeeded; otherwise nothing changes and the result is false. After
         * success it broadcasts a scan for the new file, tries several ways to remove anything
         * still at the old path, and then scans the old path too.
         */
        @JvmStatic fun renameMediaFile(context: Activity, file: File, newName: String): Boolean {
            val supportedTypes = arrayOf("video/mp4/image/jpeg/png/jpg")

            val sourceLocation = File(file.absolutePath)
            // newName must carry its own extension: /dl/a.mp4 with newName "b.mp4" becomes
            // /dl/b.mp4.
            val targetLocation =
                File(file.parentFile.toString() + "/" + newName)

            if (!targetLocation.exists() && sourceLocation.renameTo(targetLocation)) {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(targetLocation)
                    )
                )
                // A successful renameTo normally leaves nothing at the old path, so these deletes
                // run only if a file still answers there.
                if (sourceLocation.exists()) {
                    sourceLocation.delete()
                    sourceLocation.canonicalFile.delete()
                    if (sourceLocation.exists()) {
                        context.deleteFile(sourceLocation.name)
                    }
                }
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath), supportedTypes,
                    MediaScanCallback(context, 1)
                )
                return true
            }
            return false
        }

        /**
         * Keeps the old extension unless noExtension is set or the file has none. For example,
         * /dl/a.mp4 with newName "b" becomes /dl/b.mp4, or /dl/b when noExtension is true. Returns
         * false, with nothing changed, when the source is missing, the target exists or renameTo
         * fails.
         */
        @JvmStatic fun renameFileWithExtension(
            context: Activity,
            file: File,
            newName: String,
            noExtension: Boolean = false
        ): Boolean {
            val sourceLocation = File(file.absolutePath)

            // The extension is the text after the last dot in the file name.
            val pathExt = file.extension

            val targetLocation =
                File(
                    if (noExtension || pathExt.isEmpty()) "${file.parentFile}/$newName" else "${file.parentFile}/$newName.$pathExt"
                )
            if (sourceLocation.exists() && !targetLocation.exists() && sourceLocation.renameTo(
                    targetLocation
                )
            ) {
                val supportedTypes = arrayOf("video/mp4/audio/mp3/image/jpeg/png/jpg")
                // The old path is scanned at once and the new path one second later on the main
                // thread. Because the Handler is bound to the main looper, this works from any
                // calling thread.
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath), supportedTypes
                ) { _, _ -> }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    MediaScannerConnection.scanFile(
                        context, arrayOf(targetLocation.absolutePath), supportedTypes
                    ) { _, _ -> }
                }, 1000)
                return true
            }
            return false
        }

        /**
         * From API 30 the default folder sits under the public Downloads directory; before that it
         * sits under the storage root. A non-empty path overrides both and is used as given.
         * Either folder is created if missing, but the returned file itself is not created.
         */
        @JvmStatic fun getOutputFile(newName: String, path: String): File {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) File(
                getDownloadFolder(
                    path
                ), newName
            )
            else File(
                getAppFolder(
                    path
                ), newName
            )
        }

        /**
         * Same as getOutputFile.
         */
        @JvmStatic fun resolveFile(fileName: String, path: String): File {
            return getOutputFile(fileName, path)
        }

        /**
         * Requests the same permission set that hasStoragePermission checks for the same API
         * level. The two branch lists must stay aligned, or a granted request would still leave
         * that check false. The outcome reaches callback through PermissionListener2; an exception
         * thrown while building the request is only printed, and callback is not called.
         */
        @JvmStatic fun requestStoragePermissions(activity: Activity, callback: (Boolean) -> Unit) {
            try {
                val permissions =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        //android 14
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        //android 13
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO
                        )
                    } else {
                        //android 12L and below
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }

                // A Dexter error calls back with false.
                Dexter.withContext(activity)
                    .withPermissions(*permissions)
                    .withListener(PermissionListener2(0, callback))
                    .withErrorListener { callback.invoke(false) }
                    .check()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Shares all items through one ACTION_SEND_MULTIPLE chooser, with a read grant on every
         * URI. Paths under /data/ are left out; the rest become FileProvider URIs under the
         * authority packageName + ".provider". If any path lies outside the provider's configured
         * roots, getUriForFile throws IllegalArgumentException and nothing is shared.
         */
        @JvmStatic fun shareBatchVideos(
            activity: Context,
            list: List<BatchDetailsBucket>
        ) {
            try {
                val sendIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                }

                val mediaUris = ArrayList<Uri>()
                list.forEach {
                    if (!it.videoPath.startsWith("/data/")) {
                        mediaUris.add(
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".provider",
                                File(it.videoPath)
                            )
                        )
                    }
                }
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT, activity.getString(R.string.share_with_friends)
                )
                // No check for an empty list exists: with no shareable items, the chooser still
                // opens with an empty stream list.
                sendIntent.putExtra(Intent.EXTRA_STREAM, mediaUris)
                activity.startActivity(Intent.createChooser(sendIntent, ""))
            } catch (e: TransactionTooLargeException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        /**
         * Same as shareBatchVideos.
         */
        @JvmStatic fun shareFiles(activity: Context, list: List<BatchDetailsBucket>) {
            shareBatchVideos(activity, list)
        }

        @JvmStatic fun shareVideo(context: Context, file: File) {
            try {
                val fileUri = FileProvider.getUriForFile(
                    context, context.packageName + ".provider", file
                )

                val share = Intent(Intent.ACTION_SEND).apply {
                    // This type is always replaced a few lines below by mediaType.
                    type = "application/octet-stream"

                    val fileExtension = file.extension.lowercase(Locale.ROOT)
                    val mediaType = when (fileExtension) {
                        "mp4", "mov" -> "video/*"
                        "jpg", "jpeg", "png", "gif" -> "image/*"
                        "mp3" -> "audio/mpeg"
                        "aac" -> "audio/aac"
                        "wav" -> "audio/wav"
                        else -> "*/*"
                    }
                    type = mediaType

                    if (mediaType != "*/*") {
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Hey! I'm using this app for downloading videos from all social apps: https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                        )
                    }

                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    // Assigning flags replaces any earlier flags. NEW_TASK lets a context that is
                    // not an activity, such as the application context, start the chooser.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                context.startActivity(Intent.createChooser(share, "Check this out"))
            } catch (e: Exception) {
                ErrorLogger.getError(e, StringBuilder("shareVideo: "), "GeneralWorkKt__")
            }
        }

        /**
         * Same as shareVideo.
         */
        @JvmStatic fun shareFile(context: Context, file: File) {
            shareVideo(context, file)
        }

        /**
         * Shares the status viewer's page: a status given as a content URI (the granted .Statuses
         * tree) goes out as that URI, readable by the app that receives it; a file path as above.
         */
        @JvmStatic fun shareVideo(context: Context, path: String) {
            // Anything that is not a content URI is treated as a file path and goes through the
            // File overload.
            if (!path.startsWith("content://")) return shareVideo(context, File(path))
            val uri = Uri.parse(path)
            val extension = File(uri.lastPathSegment ?: "").extension.lowercase(Locale.ROOT)
            val share = Intent(Intent.ACTION_SEND)
                .setType(if (extension == "mp4" || extension == "mov") "video/*" else "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Also putting the URI into clipData makes the read grant carry through the chooser to
            // the app the user finally picks.
            share.clipData = android.content.ClipData.newRawUri(null, uri)
            try {
                context.startActivity(Intent.createChooser(share, "Check this out"))
            } catch (e: Exception) {
                ErrorLogger.getError(e, StringBuilder("shareVideo: "), "GeneralWorkKt__")
            }
        }

        @JvmStatic fun showToast(
            activity: Context,
            message: String
        ) {
            // A short toast; the call needs a thread with a looper, normally the main thread.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Applies one fixed settings profile. JavaScript and DOM storage are on, cached content is
         * preferred over the network even when expired, and a wide viewport with overview zoom is
         * used. Media needs a user gesture, and pages may open new windows, which takes effect
         * only if the host handles onCreateWindow. With a null WebView every line is a no-op
         * through the safe calls.
         */
        @JvmStatic fun configureWebView(webView: WebView?) {
            try {
                webView?.settings?.javaScriptEnabled = true
                webView?.settings?.loadWithOverviewMode = true
                webView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
                webView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                webView?.settings?.mediaPlaybackRequiresUserGesture = true
                webView?.settings?.domStorageEnabled = true
                webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                webView?.settings?.useWideViewPort = true
                webView?.settings?.saveFormData = true
                webView?.settings?.setEnableSmoothTransition(true)
                webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
                webView?.settings?.setSupportMultipleWindows(true)
            } catch (e: Exception) {
                ErrorLogger.getError(e, StringBuilder("webViewSettings: "), "GeneralWorkKt__")
            }
        }

        /**
         * path is relative to the external storage root: "Download/a.mp4" checks
         * root/Download/a.mp4.
         */
        @JvmStatic fun fileExistsOnStorage(path: String): Boolean {
            val file = File(
                Environment.getExternalStorageDirectory().absolutePath + File.separator + path
            )
            return file.exists()
        }

        fun containsSupportedSite(input: String): Boolean {
            val lowercaseUrl = input.lowercase(Locale.ROOT)
            return bannedWords.any { lowercaseUrl.contains(it.lowercase(Locale.ROOT)) }
        }

        /**
         * Same as containsSupportedSite: a search query that holds a restricted word.
         */
        fun isRestrictedQuery(query: String): Boolean {
            return containsSupportedSite(query)
        }

        /**
         * Replaces each character from the class with one underscore, so the length stays the
         * same: "a/b:c?.mp4" becomes "a_b_c_.mp4". Dots, spaces and backslashes are not in the
         * class and are kept.
         */
        fun sanitizeFileName(title: String): String {
            val r: Pattern = Pattern.compile("[|:/\"?*'@%<>\$&%(#;`]")
            return r.matcher(title).replaceAll("_")
        }

        /**
         * Same as sanitizeFileName.
         */
        fun formatFileName(title: String): String {
            return sanitizeFileName(title)
        }

        /**
         * Same as sanitizeFileName.
         */
        fun cleanTitle(title: String): String {
            return sanitizeFileName(title)
        }

        /**
         * Copies every audio track of inputPath into a new MP4 at outputPath, sample by sample and
         * without re-encoding; video and other tracks are skipped. MediaMuxer requires tracks and
         * the orientation hint to be set before start, and stop to come before release, which is
         * the order used here. Errors from the extractor or muxer reach the caller after both have
         * been released.
         */
        @JvmStatic fun muxAudioTrack(
            inputPath: File?,
            outputPath: File
        ) {
            val inputFile = inputPath?.absolutePath
            val outputFile = outputPath.absolutePath

            val extractor = MediaExtractor()
            try {
            extractor.setDataSource(inputFile)
            val trackCount = extractor.trackCount
            val muxer = MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {

            // Maps each source track index to its muxer track index. Only the selected audio
            // tracks get entries.
            val indexMap: MutableMap<Int, Int> = HashMap(trackCount)
            // The read buffer has to hold the largest sample, so it takes the biggest
            // KEY_MAX_INPUT_SIZE among the audio tracks: 8192 and 16384 give 16384. When no track
            // states a size, it falls back to 1 MiB below.
            var bufferSize = -1
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                var selectCurrentTrack = false
                if (mime?.startsWith("audio/") == true) {
                    selectCurrentTrack = true
                } else if (mime?.startsWith("video/") == true) {
                    // video tracks are not copied
                }
                if (selectCurrentTrack) {
                    extractor.selectTrack(i)
                    val dstIndex = muxer.addTrack(format)
                    indexMap[i] = dstIndex
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        val newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                        bufferSize = max(newSize, bufferSize)
                    }
                }
            }

            if (bufferSize < 0) {
                bufferSize = 1024 * 1024
            }
            // Reads the source video's rotation in degrees so the output carries the same hint.
            // The retriever is released even if reading fails.
            val inst: MediaMetadataRetriever = MediaMetadataRetriever()
            val orientationHintString = try {
                inst.setDataSource(inputFile)
                inst.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            } finally {
                inst.release()
            }
            // A missing rotation key gives -1, and then no hint is set.
            val orientationHintVal =
                orientationHintString?.toInt() ?: -1
            if (orientationHintVal >= 0) {
                muxer.setOrientationHint(orientationHintVal)
            }
            val dstBuf: ByteBuffer = ByteBuffer.allocate(bufferSize)
            val bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
            muxer.start()
            // Each pass reads one sample from whichever selected track comes next in the file,
            // writes it with its timestamp and flags, and advances. readSampleData returns a
            // negative size at the end of the stream, which ends the loop.
            while (true) {
                bufferInfo.offset = 0
                bufferInfo.size =
                    extractor.readSampleData(dstBuf, bufferInfo.offset)
                if (bufferInfo.size < 0) {
                    Log.d(
                        "AudioExtractorDecoder",
                        "Saw input EOS."
                    )
                    bufferInfo.size = 0
                    break
                } else {
                    val trackIndex1 = extractor.sampleTrackIndex
                    bufferInfo.presentationTimeUs = extractor.sampleTime
                    bufferInfo.flags = extractor.sampleFlags
                    val muxerTrackIndex = indexMap[trackIndex1]
                    // The !! holds because the extractor only returns samples from the tracks
                    // selected above, and each of those has a map entry.
                    muxer.writeSampleData(muxerTrackIndex!!, dstBuf, bufferInfo)
                    extractor.advance()
                }
            }
            muxer.stop()
            } finally {
                muxer.release()
            }
            } finally {
                extractor.release()
            }
        }

        /**
         * Copies the bytes of source into target, replacing what target held. A missing parent
         * folder of target is created first.
         */
        fun copyFile(source: File, target: File) {
            val parent = target.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            source.inputStream().use { input ->
                target.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }

        /**
         * Only the three exact labels change the night mode and are saved under isThemeEnable. Any
         * other string returns before either step, leaving the mode and the stored value as they
         * were. setDefaultNightMode applies to the whole app and recreates started activities when
         * the mode changes.
         */
        @JvmStatic fun applyThemeMode(context: ContextWrapper, requestedState: String) {
            when (requestedState) {
                "System default" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                "Light mode" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "Dark mode" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> return
            }
            val cont = PreferenceHelper.getInstance(context)
            // The core-ktx edit helper applies the change asynchronously unless commit is
            // requested.
            cont.prefs.edit {
                putString("isThemeEnable", requestedState)
            }
        }

        /**
         * Same as applyThemeMode, for the saved theme at start-up.
         */
        @JvmStatic fun applyValue(context: ContextWrapper, requestedState: String) {
            applyThemeMode(context, requestedState)
        }

        /**
         * Deletes children depth first, then the folder itself. It stops at the first failure and
         * returns false, and whatever was already removed stays removed. A path that is neither a
         * folder nor a file, such as one that does not exist, returns false.
         */
        @JvmStatic fun deleteRecursively(fileOrDirectory: File): Boolean {
            if (fileOrDirectory.isDirectory) {
                val children = fileOrDirectory.list()
                for (i in children!!.indices) {
                    val childFile = File(fileOrDirectory, children[i])
                    if (!deleteRecursively(childFile)) {
                        return false
                    }
                }
                return fileOrDirectory.delete()
            } else if (fileOrDirectory.isFile) {
                return fileOrDirectory.delete()
            }
            return false
        }

        /**
         * Multiplies by the display density and truncates: 10 dp at density 2.625 is 26.25,
         * returned as 26.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            val dm = context.resources.displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), dm)
                .toInt()
        }

        /**
         * True when the fragment manager finds none of these tags; a single added fragment with
         * one of them makes it false. With a null activity the manager is null, every lookup
         * compares null with null, and the result is true.
         */
        @JvmStatic fun hasNoActiveFragments(context: FragmentActivity?): Boolean {
            val supportedFragmentTags: List<String> = listOf(
                "loadBookmark",
                "loadHistory",
                "loadFeedback",
                "loadPopular",
                "loadYoutube",
                "loadPopularVideos",
                "loadWhatsapp",
                "loadSearch",
                "loadPrivate",
                "loadAddPrivate",
                "DialogBottomSheetMenu",
                "DialogBottomSheetFragment",
                "DialogBottomSheetFragmentFacebook",
                "DialogBottomSheetFragmentMultiple",
                "tabs_fragment",
                "onBoardingDownload_fragment",
                "onBoardingFb_fragment",
                "onBoardingGeneric_fragment",
                "onBoardingInsta_fragment",
                "onBoardingTwitter_fragment"
            )

            val fragmentManager = context?.supportFragmentManager
            return supportedFragmentTags.none { tag ->
                fragmentManager?.findFragmentByTag(tag) != null
            }
        }

        /**
         * Same as hasNoActiveFragments.
         */
        @JvmStatic fun hasNoOpenFragments(context: FragmentActivity?): Boolean {
            return hasNoActiveFragments(context)
        }

        /**
         * Passes webUrl to the fragment under the argument key "url", then adds the fragment over
         * webContainer with the given tag and a back stack entry, so Back removes it. isRemoveFlow
         * picks the app's own enter and exit animations; otherwise the platform slide pair is
         * used, and pop animations are 0 in both cases. commitAllowingStateLoss lets the add run
         * even after state was saved, but the add is then lost if the activity is restored.
         */
        @JvmStatic fun showWebFragment(
            appCompatActivity: AppCompatActivity,
            webContainer: FrameLayout?,
            fragment: Fragment,
            isRemoveFlow: Boolean,
            webUrl: String,
            tag: String
        ) {
            val bundle = Bundle()
            bundle.putString("url", webUrl)
            // This replaces any arguments the fragment already had; it must happen before the
            // fragment is added.
            fragment.arguments = bundle
            val mFragmentManager = appCompatActivity.supportFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            if (isRemoveFlow)
                mFragmentTransaction.setCustomAnimations(
                    R.anim.layout_anim_recycler,
                    R.anim.slide_right,
                    0,
                    0
                )
            else
                mFragmentTransaction.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    0,
                    0
                )
            // A null container skips the transaction, although the arguments above have already
            // been set.
            if (webContainer != null) {
                mFragmentTransaction.add(
                    webContainer.id,
                    fragment,
                    tag
                ).addToBackStack(fragment.toString()).commitAllowingStateLoss()
            }
        }

        /**
         * Same as showWebFragment.
         */
        fun showFragment(
            appCompatActivity: AppCompatActivity,
            container: FrameLayout?,
            fragment: Fragment,
            isRemoveFlow: Boolean,
            webUrl: String,
            tag: String
        ) {
            showWebFragment(appCompatActivity, container, fragment, isRemoveFlow, webUrl, tag)
        }

        /**
         * Reads the cookies that CookieManager holds for url and returns the trimmed value of the
         * first pair whose name equals cookieName exactly, case included. For example, "a=1;
         * b=x=y" with cookieName "b" gives "x=y". No cookies, or no matching name, gives null.
         */
        @JvmStatic fun getCookieValue(url: String, cookieName: String): String? {
            val cookieManager = CookieManager.getInstance()

            val cookies = cookieManager.getCookie(url)
            cookies?.let {
                for (cookie in it.split(";").filter { it.isNotBlank() }) {
                    val keyValue = cookie.split("=", limit = 2)
                    // Only the first "=" separates the name from the value.
                    if (keyValue.size == 2) {
                        val key = keyValue[0].trim()
                        val value = keyValue[1].trim()
                        if (key == cookieName) {
                            return value
                        }
                    }
                }
            }
            return null
        }

        /**
         * Sums file lengths in bytes through all subfolders; a missing path, a plain file or a
         * folder whose listFiles returns null contributes 0. For example, files of 100 and 200
         * bytes plus a subfolder holding 50 bytes give 350.
         */
        fun getFolderSize(folder: File): Long {
            var size: Long = 0
            if (folder.exists() && folder.isDirectory) {
                val files = folder.listFiles()
                if (files != null) {
                    for (file in files) {
                        size += if (file.isDirectory) {
                            getFolderSize(file)
                        } else if (file.isFile) {
                            file.length()
                        } else {
                            0
                        }
                    }
                }
            }
            return size
        }

        /**
         * A non-empty path is used as given; otherwise the default folder sits directly under the
         * external storage root. A missing folder is created, but the mkdirs result is not
         * checked, so the returned folder may not exist.
         */
        @JvmStatic fun getAppFolder(path: String): File {
            val dir = if (path.isNotEmpty() && path != "") {
                File(path)
            } else {
                val folder = "All Video Downloader"
                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + folder)
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * Same as getAppFolder, used before API 30.
         */
        @JvmStatic fun legacyDownloadDir(path: String): File {
            return getAppFolder(path)
        }

        /**
         * Same rules as getAppFolder, except that the default folder sits inside the public
         * Downloads directory.
         */
        @JvmStatic fun getDownloadFolder(path: String): File {
            val dir = if (path.isNotEmpty() && path != "") {
                File(path)
            } else {
                val folder = "All Video Downloader"
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    folder
                )
            }
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * Same as getDownloadFolder, used from API 30 on.
         */
        @JvmStatic fun scopedDownloadDir(path: String): File {
            return getDownloadFolder(path)
        }

        /**
         * Returns the Content-Length from a HEAD request, or -1 when the server sends none or the
         * length does not fit an Int. Only an IOException switches to a random estimate chosen by
         * quality: "720" gives a value from 70,000,000 up to, but not including, 110,000,000, and
         * any unlisted quality uses the 30 to 50 MB band.
         */
        fun estimateFileSize(videoUrl: URL, quality: String): Int {
            // Default estimates in bytes, based on quality
            return try {
                val connection = videoUrl.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "HEAD"
                    connection.contentLength
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                return when (quality) {
                    "270" -> Random.nextInt(30_000_000, 40_000_000) // ~30-40 MB
                    "406" -> Random.nextInt(50_000_000, 70_000_000) // ~50-70 MB
                    "720" -> Random.nextInt(70_000_000, 110_000_000) // ~70-110 MB
                    "1080" -> Random.nextInt(140_000_000, 200_000_000) // ~140-200 MB
                    "180" -> Random.nextInt(10_000_000, 30_000_000) // ~10-30 MB
                    else -> Random.nextInt(30_000_000, 50_000_000) // ~30-50 MB for unknown
                }
            }
        }

        /**
         * Same as estimateFileSize.
         */
        fun getContentLengthForQuality(videoUrl: URL, quality: String): Int {
            return estimateFileSize(videoUrl, quality)
        }

        /**
         * Fetches the file size of a video URL by making a HEAD request.
         *
         * @param videoUrl The URL of the video file.
         * @return The size of the video file in bytes, or a random estimate of 10-50 MB if it cannot be determined.
         */
        @JvmStatic fun probeContentLength(videoUrl: URL): Int {
            try {
                val connection = videoUrl.openConnection()
                // A connection that is not HTTP, such as one to a file URL, skips the request and
                // falls through to the random estimate, just as any exception does.
                if (connection is HttpURLConnection) {
                    try {
                        connection.requestMethod = "HEAD"
                        connection.connect()
                        return connection.contentLength
                    } finally {
                        connection.disconnect()
                    }
                }
            } catch (e: Exception) {
            }
            // This range includes both ends, unlike Random.nextInt(from, until) in
            // estimateFileSize.
            return (10_000_000..50_000_000).random() // ~10-50 MB for unknown
        }

        /**
         * Same as probeContentLength.
         */
        @JvmStatic fun getContentLength(videoUrl: URL): Int {
            return probeContentLength(videoUrl)
        }

        /**
         * Takes a representative frame from a local path or URL, sending no extra request headers;
         * a negative time lets the retriever choose the frame. The frame is encoded as PNG and
         * decoded again into a new Bitmap; PNG ignores the quality value 40. No frame, or any
         * exception, gives null, and the retriever is released in every case.
         */
        fun extractVideoThumbnail(str: String): Bitmap? {
            return try {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                mediaMetadataRetriever.setDataSource(str, HashMap<String, String>())
                val frameAtTime = mediaMetadataRetriever.getFrameAtTime(-1L)
                if (frameAtTime != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    frameAtTime.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream)
                    BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
                } else {
                    null
                }
                } finally {
                    mediaMetadataRetriever.release()
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Reads the platform's navigation_bar_height dimension in pixels, or 0 when the resource
         * is absent. The value is the configured size and says nothing about whether the bar is
         * currently shown.
         */
        fun getNavigationBarHeight(activity: PlayerActivity): Int {
            var navigationBarHeight = 0
            val resourceId = activity.resources.getIdentifier(
                "navigation_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                navigationBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            }
            return navigationBarHeight
        }

        /**
         * Same lookup as getNavigationBarHeight, for the status_bar_height dimension.
         */
        fun getStatusBarHeight(activity: PlayerActivity): Int {
            var navigationBarHeight = 0
            val resourceId = activity.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                navigationBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            }
            return navigationBarHeight
        }

        /**
         * Returns the text of the first clip item. It returns null when there is no context, no
         * clipboard service, no clip or an empty clip, and an item holding only a URI or intent
         * also has null text. From API 29 the platform returns no clip unless the app has input
         * focus.
         */
        fun getClipboardText(context: Context?): CharSequence? {
            if (context == null) return null
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            val clipboardManager = clipboard as? ClipboardManager
            if (clipboardManager?.primaryClip != null && clipboardManager.primaryClip!!.itemCount > 0) {
                return clipboardManager.primaryClip!!.getItemAt(0).text
            }
            return null
        }

        /**
         * Returns title unchanged when no file with that name exists in path. Otherwise it inserts
         * a counter before the first dot: with clip.mp4 and clip(1).mp4 present, the result is
         * clip(2).mp4. Because the first dot is used, "a.b.mp4" becomes "a(1).b.mp4". A null title
         * gives a timestamped name, and an empty title comes back empty.
         */
        fun uniqueFileName(title: String?, path: String): String {
            if (title.isNullOrEmpty()) {
                return title ?: ("X-Twitter_" + System.currentTimeMillis())
            }
            var filename: String = title

            var i = 1
            while (File(path, filename).exists()) {
                val extensionIndex = title.indexOf('.')
                filename = if (extensionIndex == -1) {
                    String.format(Locale.US, "%s(%d)", title, i++)
                } else {
                    val name = title.substring(0, extensionIndex)
                    val extension = title.substring(extensionIndex)
                    String.format(Locale.US, "%s(%d)%s", name, i++, extension)
                }
            }
            return filename
        }

        /**
         * Calls l with an empty list when the input is null or empty or when parsing throws.
         * Otherwise the list holds one ResolutionDetail for each adaptation set child whose first
         * representation contains a BaseURL. Each level is handled by taking the inner HTML of
         * MPD, then of Period, and parsing it again, so the loops walk the body children of the
         * Period fragment.
         */
        @JvmStatic fun parseDashResolutions(htmlContent: String?, l: (ArrayList<ResolutionDetail>) -> Unit) {
            try {
                val detailArrayList = ArrayList<ResolutionDetail>()
                if (htmlContent == null || htmlContent.isEmpty() == true) {
                    l.invoke(detailArrayList)
                    return
                }


                // Jsoup's HTML parser lowercases tag names by default, which is why the lowercase
                // selectors adaptationset and representation match manifest tags written in camel
                // case.
                val doc = org.jsoup.Jsoup.parse(htmlContent)
                val mpdEl = doc.getElementsByTag("MPD").html()
                val doc1 = org.jsoup.Jsoup.parse(mpdEl)

                val periodEl = doc1.getElementsByTag("Period").html()
                val doc2 = org.jsoup.Jsoup.parse(periodEl)
                val rootBody = doc2.select("body").first()
                // For each child only the first adaptationset inside it is read, and each child of
                // that set contributes at most one detail, taken from its first representation.
                rootBody?.children()?.forEach { child ->
                    val adaptationSetEl = (child.select("adaptationset").first())
                    adaptationSetEl?.children()?.forEach { detailElement ->
                        val abrEl = detailElement.select("representation").first()

                        val detail = ResolutionDetail()
                        if (abrEl?.hasAttr("width") == true) {
                            val width = abrEl.attr("width")
                            width.toLong()
                        }

                        if (abrEl?.hasAttr("height") == true) {
                            val height = abrEl.attr("height")
                            height.toLong()
                        }

                        if (abrEl?.hasAttr("FBQualityLabel") == true) {
                            val qualityLabel = abrEl.attr("FBQualityLabel")
                            detail.FBQualityLabel = qualityLabel
                        }

                        val videoQualityURLSourceCode = abrEl?.html() ?: ""

                        val videoQualityURL = org.jsoup.Jsoup.parse(videoQualityURLSourceCode)
                        val baseUrlElements = videoQualityURL.getElementsByTag("BaseURL")
                        // A representation with no BaseURL is dropped, even when it carried a
                        // quality label.
                        if (!baseUrlElements.isEmpty()) {
                            val baseUrl = baseUrlElements[0].text()
                            detail.videoQualityURL = baseUrl
                            detailArrayList.add(detail) // Add the detail to the list
                        }
                    }
                }
                l.invoke(detailArrayList)
            } catch (e: Exception) {
                l.invoke(ArrayList())
            }
        }


        /**
         * Hides the soft keyboard for the view's window. With a null view the code throws inside
         * the try, so the call only prints a stack trace.
         */
        @JvmStatic fun hideKeyboard(view: View?) {
            try {
                val context = view?.context
                ((if (view != null && context != null) context.getSystemService(Context.INPUT_METHOD_SERVICE) else null) as InputMethodManager).hideSoftInputFromWindow(
                    view!!.windowToken, 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Disables a view (e.g. a button while its action runs); a null view does nothing.
         */
        @JvmStatic fun disableView(view: View?) {
            view?.isEnabled = false
        }

        /**
         * Negative sizes give "N/A" and sizes below 1024 give plain bytes. Above that the unit
         * index is the floor of log base 1024 of the size: 1536 gives index 1 and 1536 / 1024 =
         * 1.5, printed as "1.5 KB". Formatting uses the default locale, so the decimal separator
         * can be a comma.
         */
        @JvmStatic fun formatFileSize(size: Long): String {

            if (size == Long.MIN_VALUE || size < 0) return "N/A"
            if (size < 1024) return "$size B"
            val units = listOf("B", "KB", "MB", "GB", "TB", "PB", "EB")
            val value = size.toDouble()
            // Long.MAX_VALUE gives index 6, the last unit, so the units list is never overrun.
            val z = (Math.log(value) / Math.log(1024.0)).toInt()
            return String.format("%.1f %s", value / Math.pow(1024.0, z.toDouble()), units[z])
        }

        @JvmStatic fun formatFileSize(size: Int): String {
            return formatFileSize(size.toLong())
        }

        /**
         * Same as formatFileSize.
         */
        @JvmStatic fun formatSize(size: Int): String {
            return formatFileSize(size.toLong())
        }

        /**
         * Compares the size against each power of 1024 from EB downwards and divides by the first
         * one it reaches. For example, 5,368,709,120 is at least 1 GB and below 1 TB, so it prints
         * "5.0 GB"; negative sizes give "N/A".
         */
        fun formatFileSizeVerbose(size: Long): String? {
            if (size == Long.MIN_VALUE || size < 0) return "N/A"

            // Check if size is greater than or equal to 1 EB
            if (size >= 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
                return String.format("%.1f EB", size.toDouble() / (1024L * 1024 * 1024 * 1024 * 1024 * 1024))
            }

            // Check if size is greater than or equal to 1 PB
            if (size >= 1024L * 1024 * 1024 * 1024 * 1024) {
                return String.format("%.1f PB", size.toDouble() / (1024L * 1024 * 1024 * 1024 * 1024))
            }

            // Check if size is greater than or equal to 1 TB
            if (size >= 1024L * 1024 * 1024 * 1024) {
                return String.format("%.1f TB", size.toDouble() / (1024L * 1024 * 1024 * 1024))
            }

            // Check if size is greater than or equal to 1 GB
            if (size >= 1024L * 1024 * 1024) {
                return String.format("%.1f GB", size.toDouble() / (1024L * 1024 * 1024))
            }

            // Check if size is greater than or equal to 1 MB
            if (size >= 1024L * 1024) {
                return String.format("%.1f MB", size.toDouble() / (1024L * 1024))
            }

            // Check if size is greater than or equal to 1 KB
            if (size >= 1024L) {
                return String.format("%.1f KB", size / 1024.toDouble())
            }

            // If size is less than 1 KB, format as bytes
            return "$size B"
        }

        fun formatFileSizeVerbose(size: Int): String? {
            return formatFileSizeVerbose(size.toLong())
        }

        /**
         * Matches serviceClass by fully qualified class name against the running services list.
         * From API 26 the platform returns only the caller's own services there, which still
         * covers this app's services. An exception or a missing ActivityManager gives false.
         */
        @JvmStatic fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            try {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                manager?.let {
                    val runningServices = it.getRunningServices(Int.MAX_VALUE)
                    for (i in runningServices) {
                        if (serviceClass.name == i.service.className) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * True when the active network declares the internet capability. That does not mean the
         * connection was validated or that a request will succeed. No active network, or no
         * capabilities for it, gives false.
         */
        @JvmStatic fun hasInternetConnection(context: Context): Boolean {

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /**
         * Same as hasInternetConnection.
         */
        @JvmStatic fun isConnected(context: Context): Boolean {
            return hasInternetConnection(context)
        }
    }
}
