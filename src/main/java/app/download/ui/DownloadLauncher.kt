/*
 * Reads the clipboard's first item as text and routes it by which Facebook or fb.watch prefix it
 * contains. Reel and watch links are rewritten before they go to the fragment's link parser, and
 * the other Facebook forms go to it unchanged. fb.watch links, and reels with "/.." or
 * "instagram", go to the view model's validateLink.
 */
package app.download.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the link off the main thread, then handles it on the main thread.
suspend fun launchDownload(fragment: FacebookFragment, activity: Activity) {
    val link = withContext(Dispatchers.IO) {
        try {
            val clipBoard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // A missing clip, item or text gives an empty link, which matches no branch, so
            // nothing happens.
            clipBoard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    withContext(Dispatchers.Main) {
        when {
            link.contains("https://www.facebook.com/reel/", false) -> {
                if (link.contains("/..") || link.contains("instagram")) {
                    fragment.viewModel.validateLink(link, "")
                } else {
                    fragment.parseFacebookLink(link.addWwwPrefix().formFacebookVideoUrl())
                }
            }

            link.contains("https://www.facebook.com/watch", false) -> {
                fragment.parseFacebookLink(link.addWwwPrefix().formFacebookWatchUrl())
            }

            link.contains("https://www.facebook.com/share", false) -> {
                fragment.parseFacebookLink(link)
            }

            link.contains("https://www.facebook.com/", false) -> {
                fragment.parseFacebookLink(link)
            }

            link.contains("https://facebook.com/", false) -> {
                fragment.parseFacebookLink(link)
            }

            link.contains("https://fb.watch/", false) -> {
                fragment.viewModel.validateLink(link, "")
            }

            else -> {
            }
        }
    }
}
