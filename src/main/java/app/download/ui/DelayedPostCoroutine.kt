/*
 * Waits 300 ms, then posts a UrlOpenTask on the root view, if one exists.
 */
package app.download.ui

import kotlinx.coroutines.delay

suspend fun delayedPost(host: SearchFragment, text: String?) {
    delay(300L)
    host.rootView?.post(UrlOpenTask(text, host))
}
