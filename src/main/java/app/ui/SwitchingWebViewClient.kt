/*
 * A single WebViewClient picks its behaviour for each callback from the integer kind, and target
 * holds the object that kind works on: a popup chrome client, a consent host, three login
 * activities, a native bridge, or the video download fragment. Branches cast target to the type
 * their kind expects, so a mismatched pair fails with a ClassCastException the first time that
 * callback runs. For the download fragment, page start disables the address box and shows
 * progress. Loaded resources are sorted into site categories that schedule or launch fetches, and
 * visited-history updates record history and set up the overlay. Page finish re-enables the box
 * and injects per-site scripts. The login kinds read cookies from the shared CookieManager when
 * pages finish and store them in preferences, and any kind a callback does not handle falls back
 * to the WebViewClient default.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.internal.ads.Yt
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.ju

import renrano.allvideodownloader.hdvideodownloaderapp.R
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityFbLogin
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityLoginInstagram
import renrano.allvideodownloader.hdvideodownloaderapp.activity.ActivityXLogin
import renrano.allvideodownloader.hdvideodownloaderapp.model.History
import renrano.allvideodownloader.hdvideodownloaderapp.model.TabsHistory

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.callbacks.DispatchingRunnable
import app.callbacks3.InstagramLoginCallback
import app.consent.ConsentError
import app.consent.ConsentFormLoader
import app.consent.ConsentLoadCallback
import app.consent.ConsentWebHost
import app.download.ui.ActionRunnable
import app.download.ui.DelayedAction
import app.download.ui.FandomScriptTask
import app.download.ui.ActionRunnable as FragmentAction
import app.download.ui.VideoDownloadFragment
import app.ui.StoriesStorage.prefs

/**
 * kind selects the branch taken in each override: 0 pairs with a PopupWebChromeClient, 1 with a
 * ConsentWebHost, 2 with ActivityFbLogin, 3 with ActivityLoginInstagram, 4 with ActivityXLogin, 5
 * with the native bridge type and 6 with VideoDownloadFragment; any other value behaves like a
 * plain WebViewClient.
 */
class SwitchingWebViewClient(
    val kind: Int, val target: Any,
) : WebViewClient() {
    /**
     * Called for every resource a page requests, not only for navigations, so the work below can
     * repeat many times per page; kinds other than 0, 1 and 6 only call the default.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onLoadResource(view, url)
                target as PopupWebChromeClient
                // The history list acts as a five-entry sliding window: when it is already full
                // the oldest URL is dropped before the new one is appended, so after the add it
                // holds at most five entries as long as only this code adds to it.
                if (target.history.size == 5) {
                    target.history.removeAt(0)
                }
                target.history.add(url.toString())
                // Example: loads of A, A, A, A, A fill the window with five equal entries and
                // schedule the runnable; a sixth A drops one A and appends another, so the window
                // stays uniform and one more runnable is scheduled for each further repeat.
                if (target.history.size == 5) {
                    val first = target.history[0]
                    val second = target.history[1]
                    val third = target.history[2]
                    val fourth = target.history[3]
                    val fifth = target.history[4]
                    // the same resource requested five times in a row
                    if (first == second && second == third && third == fourth && fourth == fifth) {
                        val handler = Handler(Looper.getMainLooper())
                        // DispatchingRunnable with selector 9 runs on the main thread 5000 ms
                        // later; already scheduled posts are not cancelled if the repeats stop.
                        handler.postDelayed(DispatchingRunnable(9, target), 5000)
                    }
                }
            }

            1 -> {
                target as ConsentWebHost
                if (url != null && url.startsWith("consent://")) target.session.handleUrl(url)
            }

            6 -> {
                // Both arguments are asserted non-null, so a null view or URL throws a
                // NullPointerException before any fragment work is done.
                view!!
                url!!
                super.onLoadResource(view, url)
                target as VideoDownloadFragment
                // Any resource URL carrying the package=com.instagram.lite parameter makes the
                // fragment load the fixed store page, and 500 ms later the fragment action with
                // selector 14 runs.
                if (url.contains("package=com.instagram.lite", false)) {
                    target.loadUrlWithCookies("https://play.google.com/store/apps/details?id=com.instagram.android&referrer=utm_source%3Dinstagramweb&utm_campaign=rootLandingPage&ig_mid=BF6F0BD8-9300-4C27-8C3E-26763B309AA6&utm_content=lo&utm_medium=installLink")
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(FragmentAction(target, 14), 500)
                }
                if (url.startsWith("https://www.linkedin.com/", false)) {
                    // This is injected on every LinkedIn resource load, and the script removes the
                    // elements matching the banner class names that exist at the moment it runs.
                    target.loadUrlWithCookies(
                        "javascript:\n" +
                                "function removeDialog(){\n" +
                                "    var openDialog= document.getElementsByClassName(\"omnibanner active \");\n" +
                                "    for(var i = 0; i< openDialog.length; i++){\n" +
                                "    \topenDialog[i].parentNode.removeChild(openDialog[i]);\n" +
                                "    }\n" +
                                "}\n" +
                                "window.onscroll = removeDialog();\n" +
                                "window.onload = removeDialog();\n" +
                                "window.onloadeddata = removeDialog();\n" +
                                "window.onloadedmetadata = removeDialog();\n" +
                                "window.onloadstart = removeDialog();\n"
                    )
                } else if (url.startsWith(
                        "https://www.dailymotion.com/player/metadata/video/", false
                    )
                ) {
                    // The Dailymotion metadata URL is kept in User1 so that a later .m3u8 playlist
                    // load (category 101) can hand it to fetchDailymotionVideo; whatever User1
                    // holds when the playlist arrives is what gets used.
                    target.User1 = url
                }
                // The button is shown for Facebook pages unless the last URL is an Instagram page;
                // lastUrl is dereferenced with !!, so it must be non-null whenever the Facebook
                // part of the test is true.
                if (((target.currentUrl != null && target.currentUrl!!.contains(
                        "facebook", false
                    )) || url.contains("facebook.com", false))
                    && !target.lastUrl?.startsWith("https://www.instagram.com", false)!!
                ) {
                    // Default placement of the Facebook download button, passed to
                    // showFacebookDownloadButton as quoted CSS percentages.
                    var left = "'2%'"
                    var bottom = "'8%'"

                    // The if branch is empty, so only reel pages reach the else and move the
                    // button to '25%' left and '3%' bottom; a reel page is one where lastUrl is on
                    // a reel path or currentUrl starts with the m.facebook.com reel query.
                    if (!target.lastUrl.toString().startsWith(
                            "https://m.facebook.com/reel/",
                            false
                        ) && !target.lastUrl.toString().contains(
                            ".facebook.com/reel/", false
                        ) && !target.currentUrl.toString().startsWith(
                            "https://m.facebook.com/reel/?",
                            false
                        )
                    ) {
                    } else {
                        left = "'25%'"
                        bottom = "'3%'"
                    }

                    // Posted to the view's message queue, so the button is shown after this
                    // callback returns rather than inside it.
                    view.post {
                        target.showFacebookDownloadButton(left, bottom)
                    }
                } else if (target.currentUrl?.startsWith("https://www.threads.net/", false) == true) {
                    // On Threads pages that fail the Facebook test the overlay is made visible;
                    // this branch never hides it again.
                    target.binding?.overlay?.visibility = View.VISIBLE
                }
                // For Instagram resources the generic overlay gives way to the Instagram icon and
                // a set of scripts is injected; because this runs per resource, the same scripts
                // are loaded again on each matching request.
                if (url.startsWith("https://instagram", false) || url.contains("https://www.instagram", false)) {
                    target.binding?.overlay?.visibility = View.GONE
                    target.binding?.instagramIcon?.visibility = View.VISIBLE
                    // Without an attached context no string resources can be read and nothing is
                    // injected; the !! calls inside rely on this check.
                    if (target.context != null) {
                        // The first template is formatted with a quoted resource string and a 10px
                        // size; each later call formats one shared template resource with a
                        // different quoted resource string and the name of a dataGet callback
                        // handed to the page script.
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017230),
                                    "'" + context.getString(2132017482) + "'",
                                    "10px"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017476) + "'",
                                    "dataGet.onLoadingSingle"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017475) + "'",
                                    "dataGet.onAccountPostLoading"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017487) + "'",
                                    "dataGet.onLoading"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017489) + "'",
                                    "dataGet.onLoadingPublic"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017490) + "'",
                                    "dataGet.onSearchPostLoading"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017480) + "'",
                                    "dataGet.onFeedBatchPostLoading"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017474) + "'",
                                    "dataGet.onAccountBatchPostLoading"
                                )
                            )
                        }
                        target.context!!.let { context ->
                            target.loadUrlWithCookies(
                                String.format(
                                    context.getString(2132017740),
                                    "'" + context.getString(2132017492) + "'",
                                    "dataGet.onSinglePostLoading"
                                )
                            )
                        }
                        // Only when the address box shows an Instagram reels URL is the button
                        // template filled in. Its arguments are fixed class names, sizes,
                        // positions, colours, an inline PNG data URI as the background, the click
                        // event name and 2.
                        if (target.binding?.engineSearch?.urlInput?.text.toString()
                                .contains("https://www.instagram.com/reels/", false)
                        ) {
                            target.loadUrlWithCookies(
                                String.format(
                                    target.context!!.getString(2132017418), "'x1lliihq x5yr21d xh8yej3'",
                                    "'button._69bangbang'", "'__myWebViewAddButtonFlag'", "'button'",
                                    "'_69bangbang'", "'45px'", "'45px'", "'50%'", "'5px'", "'70%'", "'999'",
                                    "'none'", "'none'", "'3%'", "'absolute'", "'cover'", "'#00000000'",
                                    "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEMAAABDCAYAAADHyrhzAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAm4SURBVHgB3VxdbFTHFT4zu2uvMaFOQC0/STBSHalVJUxFwaVqsjz0JSY/qK14SNW4KVGBqoqbvrRSG9t9y1PMQ70WRYp5KFIhKk6Dad8wUps4Ng2malQDqbIkgkq0UBQHY+/PnJ5z7txlbe//zr0BPnl1d++dO3fmm3POnHNmrhWEgETviba5hUhCmchGVNCpNHQCqjYEbFMAbX45BLipFKTo2k0AMw1GpXLKnD87/NQ4hAAFAaFr31sJ0DpBHXyGetkJDUONKzAjgJkzE8O7UxAAnJLBEjCfbup1R0BxUP2jALkjk8mnR8EhnJDhk2AQXioU+xCQUoD9E8ldR8ABGiZj+/5TJAnYFzIJS5EyWdg99dvuaWgAdZPxtRfHOnUMXg9SHWoFIoxoSA/Ua1PqIoOlgR79GtydqFtKaiLDmyKbB0lPn4e7HDSFD0wOdffXck/VZHTt+1M7anPiblKLSqiVkKrIECIUnqbq2+EegwE1OJV88qfVlK1Ixr1MhI9qCYmUu8g2IpOLvHMvE8GgEe/asO05dWXq6Hi5crrcxbl002v3OhE+FEJf1/6TZQ1/STXpOjDWT/N2H9xH4EBQY3pLKT+kqGSInbjPiGCwl4y66USp60XJ8AzmfQpyDbbtGys60MvUJDzvEmFv92OwZ+cm+TU28TEMvvFPCAOl1GXRbMLqQfQkIYSgi4nY290BzTEtn69selDOv3fpBgQNkoA4qGjnlbO/WxTtLlYTbXpCmT3QQHfXw8tO79nZLtfCASa2cgKqAHkyPKOpAo05RCfJMiN1eN3qlmXXH1gRk2seIQhBI6Iii2xHgWSYRNBSgZYIk8uWLmNyUk4Fl5EsfFqCHUv/V54MVCrgqRS9T37kS5Si+JuvMyFhYG6+6SX/u5Cx48BYZxi2AsFKhikjGZizRIRDBmXje/zvQkYuYFthH2uFg6TClDGS1l6EJRmEdt+QemqiMAGBA0t8X1IKC4kIhxAN+gk5igEJLWGDtntYsZyHMIwoq4pK8FHPz0dDIkLJJ5zu1QYaIuFAGysi4T24lnIhGVHyuHf8eGyjJmsajmSwHVD2WLaY52MoZZsZErIGE2RAVTiLP9I7ZP2Ecp30SqGdeUKbUUAZ1cazSTuEBfT7V6aTSt2xLCpEC6OxPRqUs8VxBgdeHJB9ejsDh8cuwvi5q1DRDhRIA8cvv/r+Zlj3UAtFs9epjg/g39fnIAjQY9s0BAKE3u98SUJ07lDHw6vg1R9tJWIeqfJuA+vpvqHeLvhqx0NSB5M61LvdqlkwcEqG3042gsVC9Fd6tsCuHY9WtAUb1rTC0Ms7lkW2/PuL61shKETBIcRzRC8Ym53LiKosRd8L2yhqzZSsY93qVkj+7HE6rijxDBvoKfdCrTkFBg7BjUUK0Q/98f2SZQZe/EbJa4d+8S1Yt6b46P9t5hpcvHzDEuI+mNNkud2RgXdyFkf//D4M/+Ec1Ir1a1YWPX/h8nV4+eBpCfHR+Mkfl/ZDpUjWsKENHvmqvDSWzVfkpNHDb0xC8vgkNIqZ1H/hh78ehU9m5/LhPYJbyaBFJkoSoxs18WyiWuwb0Mnk8Xdh6Ng7UC9mPvwPvNB3HGZvpaVqlU8S2ec5gtFqWhMjDiXDhmJk3JRm5zYiF5LHmJAJqBUzH16DH/QfJz8lK/UpTfVJvcpOse4ko7V54XxUKXMeHcywaFWYG6wMfXQMIlHP8hv6JFk6qNCBPV+vqj4moueVY3Br3lA9TaAjTcRt1KtfRS37ziQjNT64+6aOx7PTbmcUGrVolBpPDY/EQEtHmqUTrC5Dv3+7Yg0iEUTE3ALF1FFbR7TZI0RHCyTDDWisRDs0M0JVO1EVTzT4j0Yv0mQ7EQcd80ZWEzmsLuUIKZQIka5YXOpgYuVDqqdJVZzGcBplP6mnHwYdbi4larW1GyIZMU8yZGTpO41sKUIKJYLvjcSsNPB9fBQb5JgIYC4yZ/goy4sd3/zuhWwu8nNwCJUXZe94J8elxA+Z+sfHMj1u+PwqufbXcyn4yatvUureiG2IxFpENZSVKF89nOc4EMffHX7moNcyC1pwPs2LKuAI3G4/sSuOUjZDSfE0mMwCmCx9cmm7mIRe3oduyNsZIkDUQyTKUw2l3UsEeE/vmbQ7jPOxicLcACqdAEfAAj9ARpX+dG5JFpRFnojSolo8bZJEsDr5xjJqJSI4pCYLtlrnnzQx/NT49gNj00FkynnUV66Iw9oHV8HKOBOQkfglxwGbXV0TVdIxKx1NIgkfXL0Fs7e964FIBcJI4e9FtJPLf5Bs3+vgCJ6qADy++Qvwy+9tpii29lE+fPISHD51CQIAxSLp0lsSpoa7R/i9DnCIB1qi0PvtL9dFBGPvrg5J8CjlNgvIUrF0s8oy15NtBzh7IMLa1fGi2w9qAZPh5UrAFVKTw93L+rmMjAl5BUoNQgPwI1gOta9em5VETyO48NH/8lsVXIBa1l/sfNGgpKV5YYDje6j3YfmlUgOffDoPh978O9SLt/7yLxh/7yNvk4sT0cDByRIv65TeB0or0zTVnoa6n2kkvWeyafEr1rbF4LFHPwcrW2JLpga/CX6yxrvGvsXVG7fg3MUb5M7HbYwT8yLh+pFqaU5v4RCk2MWyJmn7/pO9VKSOnX9eLtTQFMpOVi5zm47z4mQhZm06onB3DloqPG9VVtXIBxH3nXyOSNMKIUNFGvI7UgrTO8u9mFOW5itnj048svU5bmUCaoJdF5MdOLwfI2f9CQM+/5pjF+uyc8clEtVWa4WIiDhiusAdl5xGnYlg8u12Th56egYqtLoitu0/NVL7Czco3qXJsoOVFvcbSW2EIM5hlpgnlR/5cqd9Mvx8Rp3xCbW9p5qX+qqulWIX3lTfW11paxNky1JOvE3xOo2VFLszR4tKFGuRlRhO5OiolZCYFwkXu6cMqiXCK1sDuvaN9aGC/urvwPxWR5kaWV0Kzucfn1+dV4vIkLUR5amGp0LVN5cTVmR5np1KPnmm2ntq9unYqNJDanh1049cTUGn7Tlc0gDrvt/JYnl2RNk0cA2oaCyLoS4Ht563k/xJ099y4M8k+e0HxWZYpfLxTfXAwZbmzECp6bNSG+tG7WoTKFKUFuqpRS2WoqG0+AT59wr1JiJkBD4jiG1A6GdnqhEiGM7iQFYdo00frcP0QAiQjD7C4Ip4+mA9KlEMDoNiD0IKmOfJCPZAEBthKGdpUI22tqSPuCLBh3MyCsHvy5MiPkHLds+iUp2qjvdYPAnAUUQ1HQQBhQiUjKWw/0xgI7kb7VpjO28dWl6KomWlUkrhzYiC6bd/030ZQsL/AYD3PevEJpjmAAAAAElFTkSuQmCC)'",
                                    "'click'", "2"
                                )
                            )
                        }
                    }
                }
                // resource categories: 101 Dailymotion playlist, 102 Pinterest image, 103 Pinterest video,
                // 104 IMDb video, 105 9GAG media, 106 LinkedIn playlist, 108 Fandom video id, 109 Fandom segment
                val category = if (url.startsWith("https://www.dailymotion.com") && url.contains(".m3u8")) {
                    101
                } else if ((url.startsWith("https://i.pinimg.com/originals") || url.startsWith("https://i.pinimg.com/736x"))
                    && (url.contains(".png") || url.contains(".jpg"))
                ) {
                    102
                } else if (url.startsWith("https://v1.pinimg.com/videos") && url.contains(".m3u8")
                    && !url.contains("w.m3u8") && !url.contains("_audio.m3u8")
                ) {
                    103
                } else if (url.startsWith("https://www.imdb.com/video")) {
                    104
                } else if (url.startsWith("https://img-9gag-fun.9cache.com/photo/")
                    && (url.contains("svvp9.") || url.endsWith(".mp4")) && !url.contains("youtube.com")
                ) {
                    105
                } else if (url.startsWith("https://dms.licdn.com/playlist/vid") && !url.contains("youtube.com")) {
                    106
                } else if ((url.startsWith("https://www.fandom.com/") || url.contains("www.fandom.com"))
                    && url.contains("videoId=")
                ) {
                    108
                } else if (url.startsWith("https://videos-cloudflare.jwpsrv.com") && url.contains("/videos/")
                    && url.endsWith(".ts")
                ) {
                    109
                } else {
                    0
                }
                // The tests above run in order and the first match wins, so a URL fitting two
                // patterns gets the earlier-listed category; category 0 triggers no action.
                when (category) {
                    101 -> {
                        // The fragment is marked as loading, the playlist URL is kept in
                        // authorName, and the file name is Dailymotion- plus the current epoch
                        // milliseconds.
                        target.postLoadingState(true)
                        target.authorName = url
                        val dailymotionName = ("Dailymotion-" + System.currentTimeMillis())
                        // User1 is read here, before the coroutine starts, so a later metadata
                        // request cannot change what this fetch uses.
                        val metadataUrl = target.User1
                        // The fetch runs on the IO dispatcher in the fragment's lifecycleScope and
                        // is cancelled when that lifecycle is destroyed.
                        target.lifecycleScope.launch(Dispatchers.IO) {
                            target.fetchDailymotionVideo(metadataUrl, dailymotionName)
                        }
                    }

                    102 -> {
                        // Pinterest images are handed to DelayedAction with selector 2 after 700
                        // ms; each matching image resource schedules its own action.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target, url, 2), 700)
                    }

                    103 -> {
                        target.authorName = url
                        // Pinterest video fetches are throttled: a new one starts only if at least
                        // fetchInterval ms have passed since lastFetchTime on the monotonic
                        // elapsedRealtime clock. With an interval of 3000 and a last fetch at
                        // 10000, a playlist seen at 12000 is skipped and one seen at 13500 starts
                        // a fetch.
                        if (SystemClock.elapsedRealtime() - target.lastFetchTime >= target.fetchInterval) {
                            target.lastFetchTime = SystemClock.elapsedRealtime()
                            if (target.authorName != null) {
                                val videoUrl = url.replace("hls", "720p", true).replace(".m3u8", ".mp4", true)
                                val pinterestName = "Pinterest-" + System.currentTimeMillis() + "_720"
                                // The address box text is saved as downloadPageUrl;
                                // doUpdateVisitedHistory compares later URLs of category 103 with
                                // it to clear the loading state.
                                target.downloadPageUrl = target.binding?.engineSearch?.urlInput?.text.toString()
                                target.postLoadingState(true)
                                // Earlier media URLs are cleared before the fetch so results from
                                // a previous video are not mixed in.
                                target.mediaUrls.clear()
                                target.lifecycleScope.launch(Dispatchers.IO) {
                                    target.fetchPinterestVideo(videoUrl, pinterestName)
                                }
                            }
                        }
                    }

                    104 -> {
                        // IMDb, 9GAG and LinkedIn resources are each deferred to DelayedAction
                        // with their own selector (3, 4, 5), after 300, 100 and 300 ms.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target, url, 3), 300)
                    }

                    105 -> {
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target, url, 4), 100)
                    }

                    106 -> {
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(target, url, 5), 300)
                    }

                    108 -> {
                        val script = target.getString(R.string.voddl)
                        // The id is the text between videoId= and the next &, or the rest of the
                        // URL when no & follows; for ...?videoId=abc123&autoplay=1 it is abc123.
                        val videoId = url.substringAfter("videoId=").substringBefore("&")
                        // The voddl script string and the id go to FandomScriptTask, which runs on
                        // the main thread after 200 ms.
                        Handler(Looper.getMainLooper()).postDelayed(FandomScriptTask(script, videoId, target), 200)
                    }

                    109 -> {
                        // The category test guarantees that /videos/ is present. Example:
                        // .../videos/abc-123.ts gives the path abc-123.ts, and appending the text
                        // before its first dash gives the name abc-123.tsabc.
                        val videoPath = url.substringAfter("/videos/", "")
                        val videoName = videoPath + videoPath.substringBefore("-")
                        // Unlike category 101, this launch uses a new standalone scope, so it is
                        // not cancelled with the fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            target.loadFandomVideo(videoName)
                        }
                    }

                    else -> {}
                }
            }

            else -> super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                target as ConsentWebHost
                // The consent host's loaded flag is set on the first finished page only, and the
                // log line appears only that time.
                if (!target.loaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.")
                    target.loaded = true
                }
            }

            2 -> {
                super.onPageFinished(view, url)
                // On every page finish the cookie string for the finished URL replaces the stored
                // Facebook cookies, including a null value when the cookie manager has none;
                // nothing is stored when prefs is null.
                val cookies = CookieManager.getInstance().getCookie(url)
                prefs?.edit()?.putString("FbCookiesIdHdVideoDownloaderApp", cookies)?.apply()
                (target as ActivityFbLogin).binding.progressBar.visibility = View.GONE
            }

            3 -> {
                super.onPageFinished(view, url)
                target as ActivityLoginInstagram
                // Retrieve the cookies from the CookieManager
                val cookieStr = CookieManager.getInstance().getCookie(url)

                // Check if the cookies are available
                if (cookieStr != null) {
                    // Used only by the logout branch below, to blank the pull preference.
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(target.baseContext)

                    // In login mode the activity closes only once the sessionid, csrftoken and
                    // ds_user_id cookies are all present; until then each finished page just hides
                    // the progress bar.
                    if (target.isLogin) {
                        // Extract the session ID, CSRF token, and user ID from the cookies
                        val sessionId =
                            getCookieValue(url, "sessionid")
                        val csrfToken =
                            getCookieValue(url, "csrftoken")
                        val dsUserId =
                            getCookieValue(url, "ds_user_id")

                        // Save the cookies, session ID, CSRF token, and user ID to the preferences
                        if (sessionId != null && csrfToken != null && dsUserId != null) {
                            // Each value is written with its own edit and apply, so the five keys
                            // are committed separately rather than as one transaction, and the
                            // login flag is written last.
                            val cookies = CookieManager.getInstance().getCookie(url)

                            prefs?.edit()?.putString("instagramCookiesHdVideoDownloaderApp", cookies)
                                ?.apply()
                            prefs?.edit()
                                ?.putString("instagramSessionIdHdVideoDownloaderApp", sessionId)
                                ?.apply()
                            prefs?.edit()
                                ?.putString("instagramCsrfTokenHdVideoDownloaderApp", csrfToken)
                                ?.apply()
                            prefs?.edit()?.putString("instagramDsUserIdHdVideoDownloaderApp", dsUserId)
                                ?.apply()
                            prefs?.edit()?.putBoolean("instagramLogInHdVideoDownloaderApp", true)
                                ?.apply()
                            // The WebView is destroyed and the activity returns RESULT_OK with the
                            // extra result=result to its caller; control still goes on to the
                            // progress bar line below.
                            target.binding.webView.destroy()
                            val returnIntent = Intent()
                            val result = "result"
                            returnIntent.putExtra("result", result)
                            target.setResult(Activity.RESULT_OK, returnIntent)
                            target.finish()
                        }
                    } else {
                        // Outside login mode, if any cookies exist, every cookie is removed,
                        // cookies are accepted again and the pull preference is set to an empty
                        // string before the activity closes.
                        CookieSyncManager.createInstance(target)
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.removeAllCookie()
                        cookieManager.setAcceptCookie(true)
                        defaultSharedPreferences.edit().putString("pull", "").apply()
                        target.finish()
                    }

                }
                // This runs on every page finish of this kind, even after finish() was called
                // above.
                target.binding.progressBar.visibility = View.GONE

            }

            4 -> {
                super.onPageFinished(view, url)
                (target as ActivityXLogin).binding.progressBar.visibility = View.GONE
            }

            6 -> {
                view!!
                url!!
                super.onPageFinished(view, url)
                // handlePageFinished runs on the IO dispatcher in a standalone scope, so it runs
                // alongside the UI updates below and can complete after the fragment is gone.
                CoroutineScope(Dispatchers.IO).launch {
                    VideoDownloadFragment.handlePageFinished(url)
                }
                target as VideoDownloadFragment
                // This reverses onPageStarted: the progress indicator is hidden and the address
                // box accepts input again.
                target.binding?.apply {
                    progressIndicator.visibility = View.GONE
                    engineSearch.urlInput.apply {
                        isEnabled = true
                    }
                }
                if (target.currentUrl?.startsWith("https://m.facebook.com/", false) == true) {
                    // fb_login is read before either block below changes it, so the second block
                    // acts on the value it had when the page finished.
                    val fb1: Boolean? = target.preferences.sharedPreferences?.getBoolean("fb_login", false)
                    // Pages other than the three listed Facebook landing pages clear pendingUrl,
                    // set fb_login to false and overwrite the listed Facebook cookies with empty
                    // values.
                    if (target.currentUrl?.startsWith(
                            "https://m.facebook.com/?_rdr",
                            false
                        ) != true &&

                        target.currentUrl?.startsWith(
                            "https://m.facebook.com/home.php",
                            false
                        ) != true && target.currentUrl?.startsWith(
                            "https://m.facebook.com/?stype=lo&jlou",
                            false
                        ) != true
                    ) {
                        target.pendingUrl = ""
                        target.preferences.setBoolean("fb_login", false)
                        /*if not logged in, logged out => clear all facebook cookies*/
                        val cookieManager = CookieManager.getInstance()

                        cookieManager.setCookie(".facebook.com", "locale=")
                        cookieManager.setCookie(".facebook.com", "datr=")
                        cookieManager.setCookie(".facebook.com", "s=")
                        cookieManager.setCookie(".facebook.com", "csm=")
                        cookieManager.setCookie(".facebook.com", "fr=")
                        cookieManager.setCookie(".facebook.com", "lu=")
                        cookieManager.setCookie(".facebook.com", "c_user=")
                        cookieManager.setCookie(".facebook.com", "xs=")
                    }
                    // Example: if fb_login was false when a login page finishes, the block above
                    // clears pendingUrl, then this block sets fb_login to true and loads nothing
                    // because pendingUrl is empty. If fb_login was false when a landing page
                    // finishes, a saved pendingUrl is loaded.
                    if (fb1 != true) {
                        target.preferences.setBoolean("fb_login", true)
                        if (target.pendingUrl.length > 0) {
                            target.loadUrlWithCookies(target.pendingUrl)
                        }
                    }
                } else if (target.currentUrl?.startsWith(
                        "https://www.threads.net/", false
                    ) == true
                ) {
                    // On Threads pages the fragment enters the loading state and runs its action
                    // with selector 13 after 4000 ms.
                    target.postLoadingState(true)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(FragmentAction(target, 13), 4000)
                } else if (url.startsWith("https://vimeo.com/", false)) {
                    if (url.contains("watch", false) || (
                                url.contains("banner", false) || url.length >= 40)
                    ) {
                    } else {
                        target.authorName = url
                    }
                }

                // While this preference is set, each listed host gets a script from the fragment
                // evaluated in its WebView; the last host reuses the script field of the first.
                if (prefs?.getBoolean("isAdtSiteHdVideoDownloaderApp", false) == true) {
                    if (url.startsWith("https://www.pornhub.com/", false)) {
                        target.binding?.WebView?.evaluateJavascript(target.pornhubScript.toString(), null)
                    } else if (url.startsWith(
                            "https://www.xvideos.com/", false
                        )
                    ) {
                        target.binding?.WebView?.evaluateJavascript(target.xvideosScript.toString(), null)
                    } else if (url.startsWith(
                            "https://www.youporn.com/", false
                        )
                    ) {
                        target.binding?.WebView?.evaluateJavascript(target.youpornScript.toString(), null)
                    } else if (url.startsWith(
                            "https://xhamster.com/", false
                        )
                    ) {
                        target.binding?.WebView?.evaluateJavascript(target.xhamsterScript.toString(), null)
                    } else if (url.startsWith(
                            "https://www.xnxx.com/", false
                        )
                    ) {
                        target.binding?.WebView?.evaluateJavascript(target.xnxxScript.toString(), null)
                    } else if (url.startsWith(
                            "https://www.redtube.com/",
                            false
                        )
                    ) {
                        target.binding?.WebView?.evaluateJavascript(target.pornhubScript.toString(), null)
                    }
                }
            }

            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            3 -> {
                super.onPageStarted(view, url, favicon)
                target as ActivityLoginInstagram
                // Retrieve the cookies from the CookieManager
                try {
                    // Only the login page URL triggers the check; a null URL throws inside the try
                    // and is caught and printed like any other exception.
                    if (url!!.contains("instagram.com/accounts/login")) {
                        val cookieStr = CookieManager.getInstance().getCookie(url)
                        if (cookieStr != null) {
                            // In login mode, reaching the login page while cookies exist removes
                            // all cookies asynchronously, and the result is reported to
                            // InstagramLoginCallback.
                            if (target.isLogin) {
                                target.baseContext
                                CookieManager.getInstance().removeAllCookies(InstagramLoginCallback())
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            6 -> {
                super.onPageStarted(view, url, favicon)
                target as VideoDownloadFragment
                // A visible placeholder or a Vimeo address resets the per-page state: the title,
                // last video URL, referer and the companion cookieToken, which is shared by all
                // fragment instances.
                if ((target.binding != null && target.binding!!.placeholder.visibility == View.VISIBLE)
                    || target.binding?.engineSearch?.urlInput?.text.toString().startsWith(
                        "https://vimeo.com/",
                        false
                    )
                ) {
                    target.binding?.vimeoIcon?.visibility = View.VISIBLE
                    target.binding?.placeholder?.visibility = View.GONE
                    target.pageTitle = ""
                    target.lastVideoUrl = ""
                    VideoDownloadFragment.cookieToken = ""
                    target.referer = ""
                }
                // The address box stays disabled and progress stays shown until onPageFinished for
                // this kind re-enables it.
                target.binding?.apply {
                    progressIndicator.visibility = View.VISIBLE
                    engineSearch.urlInput.apply {
                        isEnabled = false
                    }
                }
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        when (kind) {
            1 -> {
                val session = (target as ConsentWebHost).session
                val error = ConsentError(2, "WebResourceError($errorCode, $failingUrl): $description")
                // getAndSet(null) takes the callback and clears it in one step, so only the first
                // error of a load is reported; later errors find null and are dropped.
                val callback = (session.loader as ConsentFormLoader).pendingCallback.getAndSet(null) as ConsentLoadCallback?
                callback?.onLoadFailure(error.toFormError())
            }

            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onRenderProcessGone(
        view: WebView?, detail: RenderProcessGoneDetail?
    ): Boolean {
        when (kind) {
            5 -> {
                // detail is asserted non-null while building the log message, so a null detail
                // throws here.
                Log.w("NativeBridge", "WebView renderer gone: " + detail!!.toString() + "for WebView: " + view)
                val bridge: Yt = target as au
                // The bridge's b field is replaced with ju(null) only when a() returns this exact
                // WebView instance, compared by identity.
                if (bridge.a() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    bridge.b = ju(null)
                }
                // The dead WebView is destroyed in every case, and returning true tells the
                // framework that the app handled the loss, so the process is not killed.
                view!!.destroy()
                return true
            }

            else -> return super.onRenderProcessGone(view, detail)
        }

    }

    /**
     * This is the legacy string overload, where returning true cancels the WebView's own load of
     * the URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {
            1 -> {
                target as ConsentWebHost
                // Consent URLs are handled by the session and the navigation cancelled; any other
                // URL, including null, loads normally.
                return if (url != null && url.startsWith("consent://")) {
                    target.session.handleUrl(url)
                    true
                } else {
                    false
                }
            }

            2 -> {
                // Every navigation is loaded into the same view and the framework's own load is
                // cancelled; a null view or URL throws.
                view!!.loadUrl(url!!)
                true
            }

            // Only intent URLs for the store apps path are blocked, and all others load; a null
            // URL throws.
            0 -> url!!.startsWith("intent://play.google.com/store/apps")
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        when (kind) {
            1 -> {
                // A null request throws here; otherwise the same consent rule as the string
                // overload applies.
                val url = request!!.url.toString()
                target as ConsentWebHost
                return if (url.startsWith("consent://")) {
                    target.session.handleUrl(url)
                    true
                } else {
                    false
                }
            }

            4 -> {
                target as ActivityXLogin
                // Navigations are reloaded into the activity's own WebView and the original load
                // is always cancelled; a null request just returns true.
                request?.let {
                    target.binding.webView.loadUrl(request.url.toString())
                }
                return true
            }

            6 -> {
                val url = request?.url.toString()
                target as VideoDownloadFragment
                // currentUrl is set before any check; with a null request it becomes the text
                // null.
                target.currentUrl = url
                if (!request?.url.toString().startsWith("fb://", false)
                    && !request?.url.toString().startsWith("blob:", false)
                ) {
                    val requestUrl = request?.url?.toString()
                    // plain http(s) links stay in the browser; other schemes and app links are handed off
                    if (requestUrl != null && !requestUrl.startsWith("http://", false)
                        && !(requestUrl.startsWith("https://", false)
                                && !requestUrl.startsWith("https://click.snapchat.com/", false)
                                && !requestUrl.startsWith("https://go.onelink.me/", false))
                    ) {
                        try {
                            // Intent URLs mentioning tiktok, and go.onelink.me links, skip the
                            // nested blocks and fall through to the store launch for
                            // com.zhiliaoapp.musically further down.
                            if (!(requestUrl.startsWith("intent", false) && requestUrl.contains("tiktok", false))) {
                                if (!requestUrl.startsWith("https://go.onelink.me/", false)) {
                                    // When the address box already shows a tiktok.com page,
                                    // nothing is launched and the navigation is just cancelled.
                                    if (!target.binding?.engineSearch?.urlInput?.text.toString().startsWith(
                                            "https://www.tiktok.com/",
                                            false
                                        ) && !requestUrl.startsWith(
                                            "https://likee.onelink.me/", false
                                        )
                                    ) {
                                        if (requestUrl.startsWith(
                                                "intent://instagram.com/", false
                                            )
                                        ) {
                                            try {
                                                target.view?.post(FragmentAction(target, 12))
                                            } catch (e: Exception) {
                                                Log.d("GeneralWebView__", "shouldOverrideUrlLoading " + e.message)
                                            }
                                        }
                                        // The URL is opened with ACTION_VIEW; if no app handles
                                        // it, the outer catch logs the exception and the
                                        // navigation is cancelled.
                                        target.context?.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW, Uri.parse(requestUrl)
                                            )
                                        )
                                        // After a handoff the WebView stops and steps back, so it
                                        // does not stay on the handed-off URL.
                                        view?.stopLoading()
                                        view?.goBack()

                                        return true
                                    }
                                    return true
                                }
                            }
                            try {
                                // The market: URI is tried first. Without a store app, the
                                // ActivityNotFoundException switches to the web store page, and a
                                // failure there is caught by the outer catch.
                                target.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zhiliaoapp.musically")
                                    )
                                )

                                return true
                            } catch (anfe: ActivityNotFoundException) {
                                target.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically")
                                    )
                                )
                                return true
                            }
                        } catch (e: Exception) {
                            Log.d("GeneralWebView___", "shouldOverrideUrlLoading " + e.message)
                            return true
                        }
                    }
                    // Ordinary http and https navigations are not left to the WebView but reloaded
                    // through loadUrlWithCookies, so every path of this kind cancels the original
                    // load.
                    target.loadUrlWithCookies(target.currentUrl.toString())
                }

                return true
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun doUpdateVisitedHistory(
        view: WebView?, url: String?, isReload: Boolean
    ) {
        when (kind) {
            6 -> {
                view!!
                url!!
                target as VideoDownloadFragment
                super.doUpdateVisitedHistory(view, url, isReload)
                try {
                    // Instagram Lite package URLs are skipped entirely here, so they never reach
                    // the address box or the history tables.
                    if (!url.contains("package=com.instagram.lite", false)) {
                        target.binding?.engineSearch?.urlInput?.setText(url)
                        target.lastUrl = url
                        var host = ""
                        // The host stays empty when URLUtil rejects the URL, and that empty host
                        // is stored with the history rows.
                        if (URLUtil.isValidUrl(url)) host = URL(url).host ?: ""

                        // The fragment action with selector 4 is invoked with true except on
                        // YouTube pages.
                        val actionRunnable = ActionRunnable(target, 4)
                        actionRunnable.invoke(
                            !url.contains(
                                "https://m.youtube.com", false
                            ) && !url.contains(
                                "https://www.youtube.com", false
                            )
                        )
                        // A History row is written only when the URL differs from lastImageUrl, so
                        // repeated updates for one URL add a single row; insertData and the
                        // TabsHistory row below are written on every update.
                        if (target.lastImageUrl != url) {
                            target.lastImageUrl = url
                            target.viewModel.repository.insert(
                                History(0, host, url, System.currentTimeMillis(), 1)
                            )
                        }
                        target.viewModel.insertData(
                            host, url, System.currentTimeMillis()
                        )
                        target.viewModel.repository.insert(
                            TabsHistory(0, 0, url, System.currentTimeMillis())
                        )
                        // The classifier receives the URL, the fragment's referer and the current
                        // address box text, and its category picks the overlay setup below.
                        val category =
                            UrlClassifier.classifyUrl(
                                url, target.referer, (target.binding?.engineSearch?.urlInput
                                    ?.text).toString(),
                            )
                        if (category == 110) {
                            target.binding?.overlay?.visibility = View.GONE
                        } else if (category == 104) {
                            target.binding?.overlay?.visibility = View.VISIBLE
                            val handler = Handler(Looper.getMainLooper())
                            val runnable = DelayedAction(target, url, 1)
                            handler.postDelayed(runnable, 300)
                        } else if (category == 103) {
                            // Moving away from the page recorded in downloadPageUrl, when one is
                            // set, clears the loading state started by the Pinterest fetch.
                            if (url != target.downloadPageUrl && target.downloadPageUrl != "") {
                                target.postLoadingState(false)
                            }
                            target.binding?.overlay?.visibility = View.VISIBLE
                        } else if (category == 114) {
                            // For category 114 the overlay is shown but lets touches pass through,
                            // with an 80 px bottom margin, since setMargins takes pixels.
                            target.binding?.overlay?.visibility = View.VISIBLE
                            target.binding?.overlay?.isClickable = false
                            target.binding?.overlay?.isFocusable = false

                            // The cast fails if the binding is gone; the catch below logs the
                            // error and the remaining steps are skipped.
                            val layoutParams = target.binding?.overlay?.layoutParams
                                    as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 80)

                            target.binding?.overlay?.layoutParams = layoutParams
                            target.postLoadingState(false)
                        } else if (!url.contains(
                                "youporn.com", false
                            ) && !url.contains(
                                "xhamster.com", false
                            ) && !url.contains(
                                "xvideos.com", false
                            ) && !url.contains(
                                "www.pornhub.com", false
                            ) && !url.contains(
                                "www.xnxx.com", false
                            ) && !url.contains(
                                "www.redtube.com", false
                            )
                        ) {
                            // Among sites outside the listed hosts, only these four families get a
                            // clickable overlay with no margins; other pages leave the overlay as
                            // it was.
                            if (url.contains(
                                    "dailymotion.com", false
                                ) || url.contains(
                                    "linkedin.com", false
                                ) || url.contains(
                                    "www.fandom", false
                                ) || url.contains(
                                    "9gag.com", false
                                )
                            ) {
                                target.binding?.overlay?.visibility = View.VISIBLE
                                target.binding?.overlay?.isClickable = true
                                target.binding?.overlay?.isFocusable = true

                                val layoutParams = target.binding?.overlay?.layoutParams
                                        as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(0, 0, 0, 0)

                                target.binding?.overlay?.layoutParams = layoutParams
                            }
                        } else if (prefs?.getBoolean(
                                "isAdtSiteHdVideoDownloaderApp", false
                            ) == true
                        ) {
                            // The listed hosts get the same clickable overlay only while the
                            // preference flag is set.
                            target.binding?.overlay?.visibility = View.VISIBLE
                            target.binding?.overlay?.isClickable = true
                            target.binding?.overlay?.isFocusable = true
                            val layoutParams = target.binding?.overlay?.layoutParams
                                    as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 0)

                            target.binding?.overlay?.layoutParams = layoutParams
                        }

                        // lastSource keeps the first URL seen since it was last emptied; later
                        // updates leave it alone.
                        if (target.lastSource == "") {
                            target.lastSource = url
                        }
                        // ready works as a one-shot request: the next history update clears the
                        // WebView's back stack and resets the flag.
                        if (target.ready) {
                            target.ready = false
                            target.binding?.WebView?.clearHistory()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the steps above is logged, and the rest of the update is
                    // skipped.
                    Log.d("GeneralWebView__", "doUpdateVisitedHistory : " + e.message)
                }
            }

            else -> {
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }

    companion object {
        /**
         * Reads the cookie header for url from the shared CookieManager and returns the value of
         * the first ;-separated segment containing cookieName; it returns null when there are no
         * cookies or no segment matches.
         */
        @JvmStatic
        fun getCookieValue(url: String?, cookieName: String): String? {
            val cookies = CookieManager.getInstance().getCookie(url)
            if (cookies != null && cookies.isNotEmpty()) {
                val cookieArray = cookies.split(";")
                for (cookie in cookieArray) {
                    if (cookie.contains(cookieName)) {
                        // Matching is by containment, so a segment whose value happens to contain
                        // the name also matches. The split keeps everything after the first =, so
                        // in csrftoken=abc; sessionid=x=y the sessionid lookup returns x=y.
                        return cookie.split("=", limit = 2)[1]
                    }
                }
            }
            return null
        }
    }
}
