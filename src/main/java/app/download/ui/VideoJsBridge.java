/*
 * Exposes methods to page JavaScript through a WebView interface for the video download fragment.
 * Both support queries answer true. log and the failure callback only check that their arguments
 * are non-null. onVideoListFetched clears earlier results and hands the fetched list to
 * VideoListParser on an IO scope. A shared timestamp in FetchThrottle limits how often lists are
 * accepted.
 */
package app.download.ui;

import android.webkit.JavascriptInterface;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.throttle.FetchThrottle;

public final class VideoJsBridge {
    public final VideoDownloadFragment browser;

    public VideoJsBridge(VideoDownloadFragment browser) {
        this.browser = browser;
    }

    /**
     * Methods with this annotation can be called from the page, and such calls arrive on the
     * WebView's bridge thread, not the main thread.
     */
    @JavascriptInterface
    public final boolean doesSupportAudioSplitM3U8() {
        return true;
    }

    @JavascriptInterface
    public final boolean doesSupportM3U8() {
        return true;
    }

    @JavascriptInterface
    public final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
    }

    @JavascriptInterface
    public final void onVideoListFailedToFetch(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(str2, "str2");
    }

    @JavascriptInterface
    public final void onVideoListFetched(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore lists that arrive within a second of the last one
        if (currentTimeMillis - FetchThrottle.lastFetchTime >= 1000L) {
            VideoDownloadFragment fragment = this.browser;
            fragment.postLoadingState(true);
            // Earlier results are cleared before the parser is launched, so they are gone before
            // the new list is parsed.
            fragment.results.clear();
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoListParser(null, str, fragment));
            // The timestamp moves only when a list is accepted. For lists arriving at 0, 900 and
            // 1100 ms, the one at 900 is dropped, and the one at 1100 is kept because 1100 ms have
            // passed since the last accepted list.
            FetchThrottle.lastFetchTime = currentTimeMillis;
        }
    }
}
